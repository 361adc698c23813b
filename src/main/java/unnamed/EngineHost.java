package unnamed;

/** Keeps the process working while the download engine has tasks, and shows their progress. */
public interface EngineHost {
    /** A task started downloading. */
    void onActive();

    /** No task is downloading or queued any more. */
    void onIdle();

    /** The running download labelled label reached fraction (0..1, 0 when the size is unknown). */
    void onProgress(String label, double fraction);
}
