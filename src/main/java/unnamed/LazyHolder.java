package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The session component, set once it becomes available; null until then. */
public final class LazyHolder {
    public final AtomicReference<AppSession> sessionRef = new AtomicReference<>();
}
