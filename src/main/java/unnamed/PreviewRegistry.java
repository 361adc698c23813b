package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Rails by rail ID and the live-preview hosts that show over a rail's focused card. Both are held
 * weakly, so the registry never keeps a dropped view alive.
 */
public final class PreviewRegistry {
    public static final HashMap<String, WeakReference<FocusRailView>> rails = new HashMap<>();
    public static final ArrayList<WeakReference<PreviewHostView>> hosts = new ArrayList<>();

    private PreviewRegistry() {
    }

    /** Lets every host of the rail lay its preview out again; hosts already collected are dropped. */
    public static void refresh(String railId) {
        ArrayList<PreviewHostView> live = new ArrayList<>();
        Iterator<WeakReference<PreviewHostView>> iterator = hosts.iterator();
        while (iterator.hasNext()) {
            PreviewHostView host = iterator.next().get();
            if (host == null) {
                iterator.remove();
            } else if (railId.equals(host.railID)) {
                live.add(host);
            }
        }
        for (PreviewHostView host : live) {
            host.updatePreviewLayout();
        }
    }

    /** Removes the rail's entry when it is this rail's, then refreshes the rail's hosts. */
    public static void unregister(FocusRailView rail, String railId) {
        if (railId.length() == 0) {
            return;
        }
        WeakReference<FocusRailView> ref = rails.get(railId);
        if (ref != null && (ref.get() == rail || ref.get() == null)) {
            rails.remove(railId);
        }
        refresh(railId);
    }
}
