package unnamed;

/** Keeps the id of the latest session it was told of; null before the first. */
public final class SessionIdRecorder implements SessionListener {
    public volatile String sessionId;

    @Override
    public void onSessionChanged(String sessionId) {
        this.sessionId = sessionId;
    }
}
