package unnamed;

import android.view.View;

/** The view an ad's video plays in. */
public final class VideoTarget {
    public final View view;

    public VideoTarget(View view) {
        this.view = view;
    }
}
