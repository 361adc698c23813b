package unnamed;

/** Sends session start events on. */
public interface SessionEventReporter {
    void reportSessionStart(String sessionId);
}
