package unnamed;

/** Flags of the ads JavaScript engine, with their defaults. */
public final class EngineFlags {
    /** When on, a failed engine load is sent to the trace reporter. */
    public static final FlagKey reportEngineFailures = new FlagKey("report_engine_failures", Boolean.TRUE);

    private EngineFlags() {
    }
}
