package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's session, in memory: its id and the listeners subscribed to it. A listener is told the
 * current id when it subscribes, and every later one that start sets.
 */
public final class AppSession implements Subscriber {
    private final List<SessionListener> listeners = new ArrayList<>();
    private String sessionId;

    public AppSession(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void subscribe(SessionListener listener) {
        String current;
        synchronized (this) {
            listeners.add(listener);
            current = sessionId;
        }
        if (current != null) {
            listener.onSessionChanged(current);
        }
    }

    /** Starts a new session and tells every listener its id. */
    public void start(String newSessionId) {
        List<SessionListener> targets;
        synchronized (this) {
            sessionId = newSessionId;
            targets = new ArrayList<>(listeners);
        }
        for (SessionListener listener : targets) {
            listener.onSessionChanged(newSessionId);
        }
    }
}
