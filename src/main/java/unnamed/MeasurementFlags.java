/*
 * Holds one boolean flag, defined through FlagFactory's builder with default true.
 */
package unnamed;

public final class MeasurementFlags {
    public static final Flag SESSIONS_FIX_FLAG = FlagFactory.builder.defineBoolean("measurement.client.sessions.enable_fix_background_engagement", true);
}
