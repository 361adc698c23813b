package unnamed;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hears how one image load of a poster card ended. Kind 0 is the poster or backdrop image (the
 * card's badgeLoadState), kind 1 the logo image (its mainLoadState). Only the load with the slot's
 * current token counts: a failure schedules a retry in live mode, a result is shown and hides the
 * title text.
 */
public final class LoadCallback implements RequestListener<Drawable> {
    public final PreviewView view;
    public final long token;
    public final RequestManager requestManager;
    public final int kind;

    public LoadCallback(PreviewView view, long token, RequestManager requestManager, int kind) {
        this.view = view;
        this.token = token;
        this.requestManager = requestManager;
        this.kind = kind;
    }

    private DeviceRegistry state() {
        return this.kind == 1 ? this.view.mainLoadState : this.view.badgeLoadState;
    }

    private ImageView target() {
        return this.kind == 1 ? this.view.badgeImage : this.view.imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        DeviceRegistry state = state();
        if (state.fail(this.token, SystemClock.uptimeMillis())) {
            this.view.scheduleLoad(state, this.token, this.requestManager, this.kind == 1);
        }
        this.view.updateTextVisibility();
        return true;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        // A result for an older token belongs to an image the card no longer shows.
        if (!state().succeed(this.token)) {
            return true;
        }
        target().setImageDrawable(resource);
        this.view.updateTextVisibility();
        return true;
    }
}
