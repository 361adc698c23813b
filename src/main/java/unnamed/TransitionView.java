/*
 * Draws an animated transition from a snapshot bitmap to a target bitmap as a full Android view.
 * The constructor reads the snapshot's scene and source details and sets the starting animation
 * values by transition type. It also precomputes a start matrix that maps the snapshot into its
 * source bounds and an end matrix that fills the target bounds. Each onDraw eases progress, moves
 * the canvas toward the snapshot's end transform, and draws the target inside a rounded clip whose
 * corners shrink, with an optional title pill. One runnable is posted on the first draw and
 * another once all values are complete; detaching or resizing aborts the transition through
 * PlaylistBackTransition.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;

public final class TransitionView extends View {
    public final String transitionId;
    public final TransitionSnapshot snapshot;
    public final ResourceHandle target;
    public final String transitionType;
    public final long duration;
    public final IndexedSupplier callback;
    public final ClockSupplier eventSink;

    public final Paint bitmapPaint;
    public final Paint overlayPaint;
    public final Matrix animMatrix;
    public final Matrix startMatrix;
    public final Matrix endMatrix;
    public final Path clipPath;
    public final RectF targetBounds;
    public final String sceneId;
    public final String sourceId;
    public final String assetGeneration;
    public final float initialAlpha;

    /**
     * The constructor starts progress and alpha at 0 for "zoom" and at 1 for every other type.
     */
    public double progress;
    public float alpha;
    /**
     * Multiplies alpha for the target overlay; it starts at 0.01 for "fade" and at 1 otherwise.
     */
    public float fadeProgress;

    /**
     * These flags make sure each TransitionRunnable, index 0 on the first draw and index 1 on
     * completion, is posted at most once.
     */
    public boolean entryPosted;
    public boolean finalPosted;
    /**
     * Once set, nothing is drawn and detaching no longer aborts the transition.
     */
    public boolean released;
    public boolean finished;

    public ValueAnimator animator;

    public final String title;
    public String ellipsizedTitle;
    public boolean showTitle;
    public final RectF titleBounds;
    public float titleX;
    public float titleY;
    public final float density;
    public final TextPaint titlePaint;
    public final Paint titleBackgroundPaint;

    /**
     * Both stay zero until the first onSizeChanged, so the first layout never counts as a resize.
     */
    public int lastWidth;
    public int lastHeight;

    public TransitionView(Activity activity, String transitionId, TransitionSnapshot snapshot, ResourceHandle resultHolder,
            String transitionType, long duration, String title, IndexedSupplier clockSource, ClockSupplier multiTaskInvoker) {
        super(activity);

        var licenseSurface2 = snapshot.bitmap;
        var sourceRef = snapshot.imageRef;
        var rectF = snapshot.sourceBounds;
        Bitmap targetBitmap = (Bitmap) resultHolder.result;
        this.transitionId = transitionId;
        this.snapshot = snapshot;
        this.target = resultHolder;
        this.transitionType = transitionType;
        this.duration = duration;
        this.callback = clockSource;
        this.eventSink = multiTaskInvoker;
        // Flag 3 turns on both anti-aliasing and bitmap filtering, which keeps scaled bitmaps
        // smooth.
        this.bitmapPaint = new Paint(3);
        this.overlayPaint = new Paint(3);
        this.animMatrix = new Matrix();
        this.startMatrix = new Matrix();
        this.endMatrix = new Matrix();
        this.clipPath = new Path();
        this.targetBounds = new RectF(snapshot.targetBounds);

        Reference scene = snapshot.sceneRef;
        TransitionSceneView sceneView = (TransitionSceneView) scene.get();
        // The references may already be cleared, and then alpha falls back to 1 and the ids to
        // null.
        this.initialAlpha = sceneView != null ? sceneView.getAlpha() : 1.0f;
        TransitionSceneView sceneView2 = (TransitionSceneView) scene.get();
        this.sceneId = sceneView2 != null ? sceneView2.getSceneId() : null;
        ImageBackdropView assetSource = (ImageBackdropView) sourceRef.get();
        this.sourceId = assetSource != null ? assetSource.getSourceId() : null;
        ImageBackdropView assetSource2 = (ImageBackdropView) sourceRef.get();
        this.assetGeneration = assetSource2 != null ? assetSource2.getAssetGeneration() : null;
        this.progress = transitionType.equals("zoom") ? 0.0d : 1.0d;
        this.alpha = transitionType.equals("zoom") ? 0.0f : 1.0f;
        this.fadeProgress = transitionType.equals("fade") ? 0.01f : 1.0f;
        this.title = title != null ? StringUtils.trim(title).toString() : "";
        this.ellipsizedTitle = "";
        this.titleBounds = new RectF();
        this.density = getResources().getDisplayMetrics().density;
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-1);
        textPaint.setTextSize(14.0f * getResources().getDisplayMetrics().scaledDensity);
        this.titlePaint = textPaint;
        Paint paint3 = new Paint(1);
        paint3.setColor(-434365410);
        this.titleBackgroundPaint = paint3;
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setImportantForAccessibility(1);

        // For example, a 200x100 snapshot in a 100x100 rect at (10,20) is scaled by 0.5 and 1,
        // then shifted by (10,20).
        float widthRatio = rectF.width() / licenseSurface2.getWidth();
        float heightRatio = rectF.height() / licenseSurface2.getHeight();
        Matrix matrix = this.startMatrix;
        matrix.setScale(widthRatio, heightRatio);
        matrix.postTranslate(rectF.left, rectF.top);

        // Scale the target bitmap to fill its bounds, placing the horizontal overflow by the snapshot's bias
        // and centering vertically; no fit exists for non-finite or non-positive sizes.
        double bitmapWidth = targetBitmap.getWidth();
        double bitmapHeight = targetBitmap.getHeight();
        double boundsWidth = this.targetBounds.width();
        double boundsHeight = this.targetBounds.height();
        double bias = snapshot.horizontalBias;
        List values = ArrayUtils3.listOf(new Double[] { bitmapWidth, bitmapHeight, boundsWidth, boundsHeight, bias });
        boolean finite = true;
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            // The <= test is false for NaN and for infinities, so any such value clears finite.
            if (!(Math.abs(((Number) iterator.next()).doubleValue()) <= Double.MAX_VALUE)) {
                finite = false;
                break;
            }
        }
        ScaleTransform fit = null;
        if (finite && !(Math.min(Math.min(bitmapWidth, bitmapHeight), Math.min(boundsWidth, boundsHeight)) <= 0.0)) {
            // For example, a 200x100 bitmap in 100x100 bounds gives scale max(0.5, 1) = 1, an x
            // offset of (100-200)*bias, which is -25 for a bias of 0.25, and a y offset of 0.
            double scale = Math.max(boundsWidth / bitmapWidth, boundsHeight / bitmapHeight);
            fit = new ScaleTransform(scale,
                    (boundsWidth - bitmapWidth * scale) * MathUtils.clamp(bias, 0.0, 1.0),
                    (boundsHeight - bitmapHeight * scale) / 2.0);
        }
        // With no fit, the end matrix stays the identity and the target is drawn at its natural
        // size from the origin.
        if (fit != null) {
            float f3 = (float) fit.scale;
            this.endMatrix.setScale(f3, f3);
            this.endMatrix.postTranslate(this.targetBounds.left + ((float) fit.offsetX),
                    this.targetBounds.top + ((float) fit.offsetY));
        }
    }

    public final String getTransitionId() {
        return this.transitionId;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The transition is finished and reported cancelled only when abort returns true for this
        // id.
        if (!this.released && PlaylistBackTransition.transitionState.abort(this.transitionId, "rootLost")) {
            PlaylistBackTransition.finishTransition(this.transitionId, false);
            PlaylistBackTransition.sendEvent(this.transitionId, "cancelled");
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawing stops once the view is released or either bitmap is recycled, because drawing a
        // recycled bitmap fails.
        if (this.released) {
            return;
        }

        var target = this.target;
        if (((Bitmap) (target).result).isRecycled())
            return;

        var snapshot = this.snapshot;
        Bitmap licenseSurface2 = snapshot.bitmap;
        if (licenseSurface2.isRecycled()) {
            return;
        }

        double progress = this.progress;
        ScaleTransform endTransform = snapshot.endTransform;
        // A view with no size draws nothing, and the one-shot runnables wait until it has one.
        if (getWidth() <= 0 || getHeight() <= 0)
            return;

        // Cubic ease-out of the clamped progress.
        double inverse = 1.0d - MathUtils.clamp(progress, 0.0d, 1.0d);
        // For progress 0.5, inverse is 0.5 and f = 1 - 0.125 = 0.875.
        double f = 1.0d - inverse * inverse * inverse;

        // Scale moves from 1 at f 0 to the end scale at f 1; with an end scale of 2 and f 0.875 it
        // is 1.875, and the offsets grow with f in the same way.
        float scale = (float) (1.0f + (f * (endTransform.scale - 1.0d)));
        Matrix mat = this.animMatrix;
        mat.setScale(scale, scale);
        mat.postTranslate((float) (f * endTransform.offsetX), (float) (f * endTransform.offsetY));
        int sv = canvas.save();
        canvas.concat(mat);

        Paint p = this.bitmapPaint;
        p.setAlpha(255);

        // A "fade" transition never draws the snapshot, only the target overlay.
        if (!EqualityUtils.areEqual(this.transitionType, "fade")) {
            canvas.drawBitmap(licenseSurface2, this.startMatrix, p);
        }

        Path path = this.clipPath;
        path.rewind();
        // The radius falls to 0 as f reaches 1 and is divided by scale to make up for the scaled
        // canvas; a radius of 24 at f 0.5 and scale 2 gives 6.
        float radius = (float) ((1.0 - f) * snapshot.cornerRadius / scale);
        path.addRoundRect(this.targetBounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);

        // For example, alpha 1 and fadeProgress 0.5 give 127, and the result is clamped to the
        // range 0 to 255.
        int overlayAlpha = MathUtils.clampInt((int) (this.alpha * this.fadeProgress * 255.0f), 0, 255);
        Paint op = this.overlayPaint;
        op.setAlpha(overlayAlpha);
        canvas.drawBitmap((Bitmap) target.result, this.endMatrix, op);
        // The canvas is restored before the title so that the title is neither scaled nor clipped.
        canvas.restoreToCount(sv);

        // The title appears only once progress is complete and is laid out in view coordinates by
        // onSizeChanged.
        if (this.showTitle && this.progress >= 1.0) {
            float r = this.titleBounds.height() / 2.0f;
            canvas.drawRoundRect(this.titleBounds, r, r, this.titleBackgroundPaint);
            canvas.drawText(this.ellipsizedTitle, this.titleX, this.titleY, this.titlePaint);
        }

        if (!this.entryPosted) {
            this.entryPosted = true;
            postOnAnimation(new TransitionRunnable(this, 0));
        }

        // The completion runnable waits until progress, alpha and fadeProgress have all reached
        // their end values.
        if (this.progress >= 1.0 && this.alpha >= 1.0f
                && this.fadeProgress >= 1.0f && !this.finalPosted) {
            this.finalPosted = true;
            postOnAnimation(new TransitionRunnable(this, 1));
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A size change after the first layout aborts the transition; unlike detaching, this path
        // does not check released.
        if (this.lastWidth != 0 && (this.lastWidth != w || this.lastHeight != h)) {
            if (PlaylistBackTransition.transitionState.abort(this.transitionId, "rootLost")) {
                PlaylistBackTransition.finishTransition(this.transitionId, false);
                PlaylistBackTransition.sendEvent(this.transitionId, "cancelled");
            }
        }
        this.lastWidth = w;
        this.lastHeight = h;

        if (this.title.length() > 0) {
            // The title leaves 32dp on each side and never gets less than 1px; at density 2 and a
            // width of 1080 that gives 952px.
            float availWidth = w - 64.0f * this.density;
            if (availWidth < 1.0f)
                availWidth = 1.0f;

            var p = this.titlePaint;
            this.ellipsizedTitle = TextUtils.ellipsize(this.title, p, availWidth, TextUtils.TruncateAt.END).toString();
            float textWidth = p.measureText(this.ellipsizedTitle);
            var fm = p.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // The pill adds 16dp of padding on each side and 8dp above and below the text, is
            // centered, and ends 32dp above the bottom edge.
            float sw = 32.0f * this.density;
            float bw = textWidth + sw;
            float bh = textHeight + 16.0f * this.density;
            float bx = (w - bw) / 2.0f;
            float by = h - sw - bh;
            this.titleBounds.set(bx, by, bx + bw, by + bh);
            this.titleX = (w - textWidth) / 2.0f;
            // Ascent is negative, so subtracting it puts the baseline one ascent below the top
            // padding.
            this.titleY = this.titleBounds.top + 8.0f * this.density - fm.ascent;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, so none passes to views beneath the transition.
        return true;
    }
}
