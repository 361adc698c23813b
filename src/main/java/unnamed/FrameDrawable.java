/*
 * An animated drawable that paints frames decoded by a FrameLoader into one reused bitmap, scaled
 * by a matrix to the drawable's bounds. start, stop and visibility changes post attach, detach and
 * loader actions to the loader's handler, so with autoPlay set playback follows whether the
 * drawable is visible. setBounds picks a decode sample size for the bounds, reposts decoding when
 * that size changes and reallocates the frame bitmap at the reduced size. invalidateSelf and
 * setVisible keep weak references to every Drawable.Callback the drawable has been shown through,
 * so several hosts are redrawn from one drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class FrameDrawable extends Drawable implements Animatable {
    public final FrameLoader state;
    public boolean autoPlay = true;
    public final Paint paint = new Paint();
    /**
     * Adds Paint flags 3, that is ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2), so the scaled
     * frame is filtered when the canvas draws it.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);
    public final Matrix matrix = new Matrix();
    public Bitmap frame = null;
    public final HashSet listeners = new HashSet();
    /**
     * Weak references to host callbacks. setVisible adds the current callback and prunes cleared
     * entries.
     */
    public final HashSet callbacks = new HashSet();
    public final FrameHandler scheduler = new FrameHandler(this, Looper.getMainLooper(), 1);
    public final ScrollRunnable invalidator = new ScrollRunnable(this, 23);
    /**
     * When true, both intrinsic dimensions report -1, which Drawable treats as having no intrinsic
     * size.
     */
    public boolean sizeUnknown = false;

    public FrameDrawable(FrameLoader frameLoader) {
        this.paint.setAntiAlias(true);
        this.state = frameLoader;
    }

    /**
     * Reports decoder memory plus the frame bitmap's allocation, with a floor of 1 so a size-based
     * cache never sees zero. For example, a decoder reporting 0 with no frame gives 1.
     */
    public final int getMemorySize() {
        int i;
        FrameLoader loader = this.state;
        i = loader.decoder.getMemorySize();
        Bitmap bitmap2 = this.frame;
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            i += this.frame.getAllocationByteCount();
        }
        return Math.max(1, i);
    }

    public final void startAnimation() {
        FrameLoader loader = this.state;
        // Attach is posted first. With autoPlay the loader is started unconditionally; otherwise
        // it starts only if it is not already running.
        loader.handler.post(new AttachAction(loader, this, false, 12));
        if (this.autoPlay) {
            loader.start();
        } else {
            if (loader.isRunning()) {
                return;
            }
            loader.start();
        }
    }

    public final void stopAnimation() {
        FrameLoader loader = this.state;
        loader.handler.post(new DetachAction(loader, this, false, 12));
        if (this.autoPlay) {
            loader.stop();
        } else {
            // Without autoPlay the loader is not stopped directly; a loader action of kind 1 is
            // posted instead.
            loader.handler.post(new LoaderAction(loader, 1));
        }
    }

    @Override
    public final void draw(Canvas canvas2) {
        Bitmap bitmap = this.frame;
        // Drawing is skipped until setBounds has created a frame, and after the frame has been
        // recycled.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas2.setDrawFilter(this.drawFilter);
        canvas2.drawBitmap(this.frame, this.matrix, this.paint);
    }

    @Override
    public final int getIntrinsicHeight() {
        if (this.sizeUnknown) {
            return -1;
        }
        try {
            return this.state.getFrameBounds().height();
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        if (this.sizeUnknown) {
            return -1;
        }
        try {
            return this.state.getFrameBounds().width();
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, telling the host that the drawable may have transparent
        // pixels.
        return -3;
    }

    @Override
    public final void invalidateSelf() {
        super.invalidateSelf();
        // The loop runs over a copy so that a callback changing the set cannot break it. The
        // primary callback was already invalidated by super, so it is skipped.
        for (WeakReference weakReference : (HashSet<WeakReference>) new HashSet(this.callbacks)) {
            Drawable.Callback callback = (Drawable.Callback) weakReference.get();
            if (callback != null && callback != super.getCallback()) {
                callback.invalidateDrawable(this);
            }
        }
    }

    @Override
    public final boolean isRunning() {
        return this.state.isRunning();
    }

    @Override
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public final void setBounds(int i, int i2, int i3, int i4) {
        super.setBounds(i, i2, i3, i4);
        FrameLoader loader = this.state;
        // The sample size read here is compared with the new one at the end, to decide whether the
        // bitmap must be reallocated.
        int i5 = loader.getSampleSize();
        int width = getBounds().width();
        int height = getBounds().height();
        Handler handler = loader.handler;
        int c = loader.computeSampleSize(width, height);
        // When the sample size changes, the pending decode is dropped and a SampleSizeTask is
        // posted with the running flag, so decoding resumes at the new size.
        if (c != loader.getSampleSize()) {
            boolean n = loader.isRunning();
            handler.removeCallbacks(loader.decodeTask);
            handler.post(new SampleSizeTask(loader, c, n));
        }
        // The scale maps the downsampled bitmap back to the bounds. With 400x300 frames, sample
        // size 2 and 200x150 bounds, the bitmap is 200x150 and each scale is 200*2/400 = 1.0.
        float width2 = ((getBounds().width() * 1.0f) * c) / this.state.getFrameBounds().width();
        float height2 = ((getBounds().height() * 1.0f) * c) / this.state.getFrameBounds().height();
        this.matrix.setScale(width2, height2);
        // Only a change from the sample size read at entry reallocates the bitmap; otherwise the
        // existing frame is kept.
        if (c != i5) {
            this.frame = Bitmap.createBitmap(this.state.getFrameBounds().width() / c, this.state.getFrameBounds().height() / c, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final boolean setVisible(boolean z, boolean z2) {
        ArrayList arrayList = new ArrayList();
        Drawable.Callback callback = super.getCallback();
        boolean z3 = false;
        HashSet hashSet = this.callbacks;
        // Cleared references are gathered and removed after the loop. The loop also notes whether
        // the current callback is already registered, so it is not added twice.
        for (WeakReference weakReference : (HashSet<WeakReference>) new HashSet(hashSet)) {
            Drawable.Callback callback2 = (Drawable.Callback) weakReference.get();
            if (callback2 == null) {
                arrayList.add(weakReference);
            } else if (callback2 != callback) {
                callback2.invalidateDrawable(this);
            } else {
                z3 = true;
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            hashSet.remove((WeakReference) it.next());
        }
        if (!z3) {
            hashSet.add(new WeakReference(callback));
        }
        // With autoPlay, visibility drives playback: showing starts it and hiding stops it, each
        // only when the running state differs.
        if (this.autoPlay) {
            FrameLoader loader = this.state;
            if (z) {
                if (!loader.isRunning()) {
                    startAnimation();
                }
            } else if (loader.isRunning()) {
                stopAnimation();
            }
        }
        return super.setVisible(z, z2);
    }

    @Override
    public final void start() {
        FrameLoader loader = this.state;
        // start always restarts. A running loader is stopped, loader action 4 is posted, then
        // startAnimation attaches and starts it again.
        if (loader.isRunning()) {
            loader.stop();
        }
        loader.handler.post(new LoaderAction(loader, 4));
        startAnimation();
    }

    @Override
    public final void stop() {
        stopAnimation();
    }
}
