package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds a session connection and whether the session is ready for requests. */
public final class SessionHost {
    public final SessionConnector session;
    public volatile boolean ready;

    public SessionHost(SessionConnector session) {
        this.session = session;
    }

    /**
     * Runs one call on the session: a request named by key whose parameters are the label, the
     * start time and duration, the animated flag and each of the extras (as strings). A call on a
     * session that is not ready yet is dropped unless forced; immediate sends it with its times
     * recorded.
     */
    public void dispatch(String key, String label, long startTime, long duration, Bundle extras,
            boolean animated, boolean immediate, boolean force) {
        if (!ready && !force) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("label", label);
        params.put("startTime", Long.toString(startTime));
        params.put("duration", Long.toString(duration));
        params.put("animated", Boolean.toString(animated));
        if (extras != null) {
            for (String name : extras.keySet()) {
                params.put(name, String.valueOf(extras.get(name)));
            }
        }
        session.execute(new Request(key, params), immediate);
    }
}
