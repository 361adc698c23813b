package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The back transition into a playlist screen: the request waiting for its item (active), the
 * registry of the item being revealed, and the playlists whose list is hidden until the reveal.
 * Used on the main thread.
 */
public final class PlaylistTransitions {
    /** How long (ms) a reveal stays valid. */
    public static final long REVEAL_TIMEOUT_MS = 2000L;

    public static RevealRequest active;
    public static final RevealRegistry registry = new RevealRegistry(System::currentTimeMillis, REVEAL_TIMEOUT_MS);
    private static final Set<String> hidden = new HashSet<>();

    private PlaylistTransitions() {
    }

    /** Whether key's playlist is hidden, waiting for its item to be revealed. */
    public static boolean canReveal(RevealKey key) {
        return hidden.contains(key.playlistId);
    }

    public static void setHidden(String playlistId, boolean isHidden) {
        if (isHidden) {
            hidden.add(playlistId);
        } else {
            hidden.remove(playlistId);
        }
    }

    /** Shows every hidden playlist again and forgets the pending reveal. */
    public static void reset() {
        hidden.clear();
        active = null;
        registry.clear();
    }
}
