package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view state kept beside views without holding them alive: the map is weak on its view keys,
 * so an entry goes once its view is collected.
 */
public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
