/*
 * Declares five named config flags, created once in the static initializer. One is a session
 * sample rate defaulting to 0.03, and four are boolean monitoring switches defaulting to true. The
 * class is abstract and has no instance members, so it only holds these constants.
 */
package unnamed;

public abstract class CuiMonitoringFlags {

    public static final ConfigFlag cuiMonitoringSessionSampleRate;
    public static final ConfigFlag cuiMonitoringEnabled;
    public static final ConfigFlag cuiMonitoringV2Enabled;
    public static final ConfigFlag cuiMonitoringV3Enabled;
    public static final ConfigFlag cuiMonitoringV4Enabled;

    static {
        cuiMonitoringSessionSampleRate = new ConfigFlag(3, "gads:cui_monitoring_session_sample_rate", 0.03);

        cuiMonitoringEnabled = ConfigFlag.ofBoolean("gads:cui_monitoring_enabled", true);

        cuiMonitoringV2Enabled = ConfigFlag.ofBoolean("gads:cui_monitoring_v2_enabled", true);

        cuiMonitoringV3Enabled = ConfigFlag.ofBoolean("gads:cui_monitoring_v3_enabled", true);

        cuiMonitoringV4Enabled = ConfigFlag.ofBoolean("gads:cui_monitoring_v4_enabled", true);

    }

}
