package unnamed;

import com.facebook.react.runtime.ReactHostImpl;

/**
 * Keeps the app's one React host once it has been built.
 */
public final class HostHolder {
    public static ReactHostImpl host;

    private HostHolder() {
    }
}
