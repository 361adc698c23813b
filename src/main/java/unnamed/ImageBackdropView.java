/*
 * React Native view that draws one bitmap scaled to cover its bounds, clipped to a rounded
 * rectangle. The bitmap is centered vertically and placed horizontally by anchorX. refresh applies
 * the current inputs: it keeps the view registered in BackdropRegistry under its source id while
 * attached, and it discards both decode requests whenever a key built from all the image inputs
 * changes. It also updates the fade tracker, starts a decode through loadImage, and schedules
 * refreshTask. onDraw prefers the large image while the view is eligible for preparation and
 * otherwise falls back to the displayed one. Detaching unregisters the view, marks it invisible
 * and releases both images.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class ImageBackdropView extends View {
    /**
     * Horizontal placement of the scaled image: 0 aligns it to the left edge, 1 to the right edge
     * and 0.5 centers it.
     */
    public double anchorX;
    public String assetGeneration;
    public float cornerRadius;
    public boolean displayEligible;
    public DecodeRequest displayedBitmap;
    public BackdropImageRequest imageSource;
    public DecodeRequest large;
    public BackdropImageRequest largeSource;
    public boolean preparationEligible;
    public String sceneId;
    public String sourceId;
    public boolean tv;
    public final Paint paint = new Paint(3);
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();
    public final Matrix matrix = new Matrix();
    public final Rect bounds = new Rect();
    /**
     * The source id the view is currently registered under, kept so that refresh can unregister
     * the old id after sourceId changes.
     */
    public String registeredSourceId = "";
    /**
     * Records the render key, whether the view counts as visible, and changedAt, the uptime of the
     * last change to either.
     */
    public final FadeTracker fadeState = new FadeTracker();
    public final BackdropTask refreshTask = new BackdropTask(this, 0);
    public final BackdropTask retryTask = new BackdropTask(this, 1);
    /**
     * String form of all image inputs. A change in it cancels both decode requests.
     */
    public String renderKey = "";

    public ImageBackdropView(ThemedReactContext context) {
        super(context);
        this.sourceId = "";
        this.sceneId = "";
        this.assetGeneration = "";
        this.anchorX = 0.5d;
        this.fadeState.key = "";
    }

    public final void refresh() {
        DecodeRequest largeImage;
        // When the source id has changed, the registration under the old id is removed before the
        // new id is recorded.
        if (!Checks.areEqual(this.registeredSourceId, this.sourceId)) {
            LinkedHashMap entries = BackdropRegistry.entries;
            BackdropRegistry.unregister(this, this.registeredSourceId);
            this.registeredSourceId = this.sourceId;
        }
        if (isAttachedToWindow()) {
            LinkedHashMap entries = BackdropRegistry.entries;
            String sourceId = getSourceId();
            // An empty source id is never registered. The WeakReference keeps the registry map
            // from holding the view reachable.
            if (sourceId.length() > 0) {
                BackdropRegistry.viewsBySourceId.put(sourceId, new WeakReference(this));
            }
        }
        // Any change in these inputs yields a different string. For example, flipping tv from
        // false to true cancels both current decodes, so loadImage can start fresh.
        String obj = ArrayUtils3.listOf(this.sourceId, this.sceneId, this.assetGeneration, this.imageSource, this.largeSource, this.tv).toString();
        if (!Checks.areEqual(obj, this.renderKey)) {
            releaseImages();
            this.renderKey = obj;
        }
        String str = this.renderKey;
        boolean active = true;
        // The view counts as visible only when it is eligible for both preparation and display and
        // is attached.
        if (!this.preparationEligible || !this.displayEligible || !isAttachedToWindow()) {
            active = false;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        FadeTracker fadeState = this.fadeState;
        // changedAt moves only when the key or the visibility actually changes, so repeated
        // refreshes keep the original timestamp.
        if (!Checks.areEqual(fadeState.key, str) || fadeState.visible != active) {
            fadeState.changedAt = uptimeMillis;
        }
        fadeState.key = str;
        fadeState.visible = active;
        // A view that is not eligible for display keeps no images and loads nothing.
        if (!this.displayEligible) {
            releaseImages();
            return;
        }
        // Losing preparation eligibility drops only the large image. The field is cleared first,
        // so onDraw falls back to the displayed bitmap.
        if (!this.preparationEligible && (largeImage = this.large) != null) {
            this.large = null;
            invalidate();
            DecodeTracker.cancelRequest(largeImage);
        }
        if (isAttachedToWindow()) {
            loadImage();
            BackdropTask task = this.refreshTask;
            // Removing before posting keeps at most one pending refreshTask, rescheduled to 100 ms
            // from now.
            removeCallbacks(task);
            postDelayed(task, 100L);
        }
        invalidate();
    }

    public final void loadImage() {
        // Loads only when nothing is displayed yet, so a new source requires releaseImages to
        // clear displayedBitmap first. A zero-sized view waits for onSizeChanged.
        if (this.displayEligible && isAttachedToWindow() && this.displayedBitmap == null && getWidth() > 0 && getHeight() > 0) {
            DecodeRequest image = null;
            BackdropImageRequest source = this.imageSource;
            if (source != null) {
                image = DecodeTracker.load(this, source, false);
            }
            this.displayedBitmap = image;
            // When there is no source or the load yields no request, a retry is scheduled in 250
            // ms, which replaces any pending retry.
            if (image == null) {
                BackdropTask task = this.retryTask;
                removeCallbacks(task);
                postDelayed(task, 250L);
            }
        }
    }

    /**
     * Cancels both scheduled tasks so that neither can reload after the release. The fields are
     * cleared before the requests are cancelled.
     */
    public final void releaseImages() {
        removeCallbacks(this.refreshTask);
        removeCallbacks(this.retryTask);
        DecodeRequest displayed = this.displayedBitmap;
        DecodeRequest largeImage = this.large;
        this.displayedBitmap = null;
        this.large = null;
        DecodeTracker.cancelRequest(displayed);
        DecodeTracker.cancelRequest(largeImage);
    }

    public final double getAnchorX() {
        return this.anchorX;
    }

    public final String getAssetGeneration() {
        return this.assetGeneration;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final boolean getDisplayEligible() {
        return this.displayEligible;
    }

    public final BackdropImageRequest getImageSource() {
        return this.imageSource;
    }

    public final DecodeRequest getLarge() {
        return this.large;
    }

    public final BackdropImageRequest getLargeSource() {
        return this.largeSource;
    }

    public final boolean getPreparationEligible() {
        return this.preparationEligible;
    }

    public final String getSceneId() {
        return this.sceneId;
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    public final boolean getTv() {
        return this.tv;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    @Override
    public final void onDetachedFromWindow() {
        LinkedHashMap entries = BackdropRegistry.entries;
        // Unregisters under the current sourceId, then marks the fade tracker invisible, updating
        // changedAt only when something changed.
        BackdropRegistry.unregister(this, this.sourceId);
        String str = this.renderKey;
        long uptimeMillis = SystemClock.uptimeMillis();
        FadeTracker fadeState = this.fadeState;
        if (!Checks.areEqual(fadeState.key, str) || fadeState.visible) {
            fadeState.changedAt = uptimeMillis;
        }
        fadeState.key = str;
        fadeState.visible = false;
        releaseImages();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean preparationEligible = this.preparationEligible;
        Bitmap bitmap = null;
        DecodeRequest largeImage;
        Bitmap source;
        // The large image wins only while the view is eligible for preparation and its bitmap
        // exists. Otherwise the displayed bitmap is used, and if neither bitmap exists nothing is
        // drawn.
        if (preparationEligible && (largeImage = this.large) != null) {
            source = largeImage.bitmap;
        } else {
            source = null;
        }
        if (source == null) {
            DecodeRequest displayed = this.displayedBitmap;
            if (displayed != null) {
                bitmap = displayed.bitmap;
            }
            if (bitmap == null) {
                return;
            }
            source = bitmap;
        }
        if (!source.isRecycled() && getWidth() > 0 && getHeight() > 0) {
            int width = source.getWidth();
            int height = source.getHeight();
            // The larger of the two ratios makes the image cover the view. For a 400x200 view and
            // a 100x100 bitmap the scale is 4, giving 400x400. The vertical offset is (200-400)/2
            // = -100 and the horizontal offset is (400-400)*anchorX = 0.
            float max = Math.max((float) getWidth() / width, (float) getHeight() / height);
            Matrix matrix = this.matrix;
            matrix.setScale(max, max);
            matrix.postTranslate((float) ((getWidth() - (width * max)) * this.anchorX), (getHeight() - (height * max)) / 2.0f);
            this.clipRect.set(0.0f, 0.0f, getWidth(), getHeight());
            Path path = this.clipPath;
            path.rewind();
            path.addRoundRect(this.clipRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
            // Saving and restoring around the clip keeps the rounded clip from affecting later
            // drawing on the canvas.
            int save = canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(source, matrix, this.paint);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A decode skipped earlier for a zero size can start once the view has a size.
        loadImage();
        invalidate();
    }

    /**
     * These setters only store their values. refresh must run before a change affects
     * registration, loading or fading.
     */
    public final void setAnchorX(double anchorX) {
        this.anchorX = anchorX;
    }

    public final void setAssetGeneration(String assetGeneration) {
        this.assetGeneration = assetGeneration;
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final void setDisplayEligible(boolean displayEligible) {
        this.displayEligible = displayEligible;
    }

    public final void setImageSource(BackdropImageRequest imageSource) {
        this.imageSource = imageSource;
    }

    public final void setLargeSource(BackdropImageRequest largeSource) {
        this.largeSource = largeSource;
    }

    public final void setPreparationEligible(boolean preparationEligible) {
        this.preparationEligible = preparationEligible;
    }

    public final void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public final void setTv(boolean tv) {
        this.tv = tv;
    }
}
