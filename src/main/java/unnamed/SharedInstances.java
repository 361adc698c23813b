package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The session token of the current rewarded-playback installation. No token is issued on this
 * host, so it stays empty and rewarded checks refuse.
 */
public final class SharedInstances {
    private static final AtomicReference<Object> CURRENT = new AtomicReference<>();

    private SharedInstances() {
    }

    public static Object current() {
        return CURRENT.get();
    }
}
