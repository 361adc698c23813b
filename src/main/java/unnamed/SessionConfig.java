/*
 * Immutable set of session settings, copied field by field from a SessionConfigBuilder. The boxed
 * Boolean and Integer fields allow null, so an absent value can be told apart from false or zero.
 */
package unnamed;

public final class SessionConfig {
    public final String appId;
    public final Boolean debugEnabled;
    public final Boolean enabled;
    public final String locale;
    public final Integer maxRetries;
    public final RegionInfo region;
    public final String sessionId;
    public final Boolean telemetryEnabled;
    public final Integer timeoutSeconds;
    public final String token;
    public final String userId;

    public SessionConfig(SessionConfigBuilder builder) {
        // Each builder field is cast as it is copied, so a value of the wrong type fails here with
        // ClassCastException.
        this.appId = (String) builder.appId;
        this.sessionId = (String) builder.sessionId;
        this.userId = (String) builder.userId;
        this.locale = (String) builder.locale;
        this.region = (RegionInfo) builder.region;
        this.token = (String) builder.token;
        this.enabled = (Boolean) builder.enabled;
        this.debugEnabled = (Boolean) builder.debugEnabled;
        this.telemetryEnabled = (Boolean) builder.telemetryEnabled;
        this.maxRetries = (Integer) builder.maxRetries;
        this.timeoutSeconds = (Integer) builder.timeoutSeconds;
    }
}
