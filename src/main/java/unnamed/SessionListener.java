package unnamed;

/** Told the id of each new app session (Firebase Sessions interop). */
public interface SessionListener {
    void onSessionChanged(String sessionId);
}
