package unnamed;

import android.os.Bundle;

/** An event waiting for upload: its app, when it was logged, and its parameters. */
public final class QueuedEvent {
    public final String appId;
    public final long timestampMillis;
    public final Bundle params;

    public QueuedEvent(String appId, long timestampMillis, Bundle params) {
        this.appId = appId;
        this.timestampMillis = timestampMillis;
        this.params = params;
    }
}
