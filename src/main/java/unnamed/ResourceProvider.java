package unnamed;

import android.content.res.Resources;

/**
 * Anything that can hand out the app's resources and display metrics, such as a context or a
 * view.
 */
public interface ResourceProvider {
    Resources getResources();
}
