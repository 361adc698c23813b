package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The container on a native ad that shows the ad's video view. */
public final class VideoHost {
    public final ViewGroup container;

    public VideoHost(ViewGroup container) {
        this.container = container;
    }

    /** Moves the target's view into the container, in place of whatever was shown before. */
    public void attachTarget(VideoTarget target) {
        View view = target.view;
        if (view.getParent() == this.container) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        this.container.removeAllViews();
        this.container.addView(view);
    }
}
