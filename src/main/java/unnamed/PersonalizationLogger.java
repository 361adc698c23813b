package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports which experiment arm each parameter was served from. source yields the analytics
 * connector (null while analytics is absent); assignments keeps the last choice id logged per
 * parameter key, so each choice is logged once.
 */
public final class PersonalizationLogger {
    public final Provider<AnalyticsConnector> source;
    public final Map<String, String> assignments = new HashMap<>();

    public PersonalizationLogger(Provider<AnalyticsConnector> source) {
        this.source = source;
    }
}
