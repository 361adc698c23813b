package unnamed;

/** The engine settings used when none are given: one worker per processor, at least two. */
public final class EngineDefaults {
    public static final EngineSettings settings =
            new EngineSettings(Math.max(2, Runtime.getRuntime().availableProcessors()));

    private EngineDefaults() {
    }
}
