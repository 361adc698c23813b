package unnamed;

/** Ads flags read by the generated factories; each holds its value while nothing overrides it. */
public final class FlagRegistry {
    private FlagRegistry() {
    }

    /** Timeout, in milliseconds, of the first scheduled component. */
    public static final FlagKey primaryDelayFlag = new FlagKey("scheduled_primary_timeout_ms", Integer.valueOf(0));
    /** Timeout, in milliseconds, of the second scheduled component. */
    public static final FlagKey secondaryDelayFlag = new FlagKey("scheduled_secondary_timeout_ms", Integer.valueOf(0));
}
