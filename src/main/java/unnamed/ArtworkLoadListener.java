package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * Reports the end of one artwork load to JS as onArtworkLoad or onArtworkError. A load whose
 * request id no longer matches the view's counter was replaced or dropped, so it reports nothing.
 * Both callbacks return false so that Glide still sets the result on the view.
 */
public final class ArtworkLoadListener implements RequestListener<Drawable> {
    public final int requestId;
    public final StyledImageView view;
    public final String uri;

    public ArtworkLoadListener(int requestId, StyledImageView view, String uri) {
        this.requestId = requestId;
        this.view = view;
        this.uri = uri;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (this.view.pendingFlags != this.requestId) {
            return false;
        }
        WritableMap payload = Arguments.createMap();
        String message = e != null ? e.getMessage() : null;
        payload.putString("error", message != null ? message : "Failed to load " + this.uri);
        EventDispatcher3.dispatch(this.view.reactContext, this.view.getId(), "onArtworkError", payload);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (this.view.pendingFlags != this.requestId) {
            return false;
        }
        WritableMap payload = Arguments.createMap();
        payload.putString("uri", this.uri);
        payload.putInt("width", resource.getIntrinsicWidth());
        payload.putInt("height", resource.getIntrinsicHeight());
        EventDispatcher3.dispatch(this.view.reactContext, this.view.getId(), "onArtworkLoad", payload);
        return false;
    }
}
