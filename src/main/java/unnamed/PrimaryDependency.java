package unnamed;

import android.content.Context;

/** The ads component that a launch starts, given the context, the request and the ad loader. */
public interface PrimaryDependency {
    void launch(Context context, LaunchRequest request, AdLoader loader);
}
