package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of one channel logo of a ProgramGridView, decoded at the logo box size. A loaded
 * logo goes into the view's logo cache and is drawn; a failed one stays in logoPending, so it is
 * not requested again on every frame.
 */
public final class LogoTarget extends CustomTarget<Bitmap> {
    private final ProgramGridView view;
    private final String url;

    public LogoTarget(int width, int height, ProgramGridView view, String url) {
        super(width, height);
        this.view = view;
        this.url = url;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        view.logoPending.remove(url);
        view.logoCache.put(url, resource);
        view.invalidate();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.invalidate();
    }

    /** Glide takes the bitmap back, so the view must no longer draw it. */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.logoCache.remove(url);
    }
}
