package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection of a session. Requests run only while it is open; each executed request is kept
 * in order, with whether it was sent with its timestamps recorded.
 */
public final class SessionConnector {
    public volatile boolean open;
    public final List<Request> executed = new ArrayList<>();
    public final List<Boolean> timed = new ArrayList<>();
    public volatile long lastExecuteTime;
    public volatile long lastActivityTime;

    public synchronized void execute(Request request, boolean recordTimes) {
        if (!open) {
            throw new IllegalStateException("Session is not open: " + request.method);
        }
        executed.add(request);
        timed.add(recordTimes);
    }
}
