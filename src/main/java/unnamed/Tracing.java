package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Call tracing: counts the traced tasks and the links made between the thread that hands work on
 * (linkOut) and the one that picks it up (linkIn). impl is the tracer in use.
 */
public final class Tracing {
    public static final Tracing impl = new Tracing();
    private static final ThreadLocal<Long> currentLink = new ThreadLocal<>();

    public final AtomicLong tasks = new AtomicLong();
    public final AtomicLong links = new AtomicLong();

    public static void startTask() {
        impl.tasks.incrementAndGet();
    }

    /** Starts a link from the current task; the next linkIn on this thread joins it. */
    public static void linkOut() {
        currentLink.set(impl.links.incrementAndGet());
    }

    /** Joins the link made last on this thread, if any. */
    public static long linkIn() {
        Long link = currentLink.get();
        return link != null ? link : 0L;
    }
}
