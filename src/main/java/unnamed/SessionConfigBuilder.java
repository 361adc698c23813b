package unnamed;

/**
 * Collects the values of a {@link SessionConfig}; a value left null stays unset in the config.
 */
public final class SessionConfigBuilder {
    public String appId;
    public String sessionId;
    public String userId;
    public String locale;
    public RegionInfo region;
    public String token;
    public Boolean enabled;
    public Boolean debugEnabled;
    public Boolean telemetryEnabled;
    public Integer maxRetries;
    public Integer timeoutSeconds;
}
