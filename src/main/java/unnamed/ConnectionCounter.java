package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Numbers the relay's client connections for its log, from 1 upwards. */
public final class ConnectionCounter {

    public static final AtomicInteger counter = new AtomicInteger();

    private ConnectionCounter() {
    }
}
