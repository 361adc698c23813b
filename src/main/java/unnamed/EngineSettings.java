package unnamed;

/** How many worker threads the service engine may run at once. */
public final class EngineSettings {
    public final int parallelism;

    public EngineSettings(int parallelism) {
        this.parallelism = parallelism;
    }
}
