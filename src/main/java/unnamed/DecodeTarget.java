package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of one DecodeRequest, asking for a size x size decode. Glide calls it on its decode
 * thread; the results are handed to the main thread, where the request and its view live.
 */
public final class DecodeTarget extends CustomTarget<Bitmap> {
    public final DecodeRequest request;
    public final boolean large;
    public final String key;

    public DecodeTarget(int size, DecodeRequest request, boolean large, String key) {
        super(size, size);
        this.request = request;
        this.large = large;
        this.key = key;
    }

    /** True while the request may still show a bitmap: active, its bytes reserved, and for a large decode still the primary one. */
    private boolean wanted() {
        DecodeRequest request = this.request;
        if (!request.active) {
            return false;
        }
        MemoryLedger ledger = DecodeTracker.memoryCache;
        synchronized (ledger) {
            if (!ledger.entries.containsKey(this.key)) {
                return false;
            }
        }
        return !this.large || DecodeTracker.primaryRequest == request;
    }

    @Override
    public final void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
        DecodeTracker.mainHandler.post(() -> {
            // A request cancelled meanwhile does not take the bitmap; Glide's clear gives it back.
            if (!wanted()) {
                return;
            }
            this.request.bitmap = resource;
            ImageBackdropView view = (ImageBackdropView) this.request.viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        });
    }

    /** A failed decode holds no bitmap, so its request is cancelled and its bytes given back. */
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        DecodeTracker.mainHandler.post(() -> DecodeTracker.cancelRequest(this.request));
    }

    /** Glide takes the bitmap back, so the request must no longer draw it. */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
        this.request.bitmap = null;
    }
}
