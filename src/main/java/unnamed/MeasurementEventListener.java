package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.Set;

/**
 * Watches measurement events for an analytics connector handle. An event whose name the handle
 * registered (its `first` set) is passed on to the handle's listener as a triggered message.
 */
public final class MeasurementEventListener implements AppMeasurementSdk.OnEventListener {
    /** The message type under which a registered event reaches the listener. */
    private static final int EVENT_MESSAGE = 2;

    private final MultiRoleHandler handle;
    private final int kind;

    public MeasurementEventListener(MultiRoleHandler handle, int kind) {
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        Set<String> eventNames = (Set<String>) handle.first;
        if (name == null || eventNames == null || !eventNames.contains(name)) {
            return;
        }
        Bundle message = new Bundle();
        message.putString("events", name);
        ((AnalyticsConnector.AnalyticsConnectorListener) handle.second).onMessageTriggered(EVENT_MESSAGE, message);
    }
}
