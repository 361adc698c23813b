package unnamed;

/**
 * Collects the parts of a {@link ProcessConfig} before it is made; parts left unset stay null.
 * Times are epoch milliseconds.
 */
public final class ProcessConfigBuilder {
    public SettingsProto settings;
    public PayloadProto payload;
    public MetadataProto metadata;
    public Long endTime;
    public Long startTime;
    public Long deadline;
}
