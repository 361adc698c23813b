package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A web socket connection. Its reader and writer threads come from {@link #threadFactory} and are
 * prepared by {@link #threadInitializer}; both may be replaced before a connection is made.
 */
public final class SocketClient {
    public static ThreadFactory threadFactory = Executors.defaultThreadFactory();
    public static ThreadInitializer threadInitializer = Thread::setName;

    private SocketClient() {
    }
}
