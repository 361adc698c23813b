package unnamed;

/**
 * Re-reads a loader's frames at a new sample size, restarting the animation when it was running.
 */
public final class SampleSizeTask implements Runnable {
    public final FrameLoader loader;
    public final int sampleSize;
    public final boolean wasRunning;

    public SampleSizeTask(FrameLoader loader, int sampleSize, boolean wasRunning) {
        this.loader = loader;
        this.sampleSize = sampleSize;
        this.wasRunning = wasRunning;
    }

    @Override
    public void run() {
        loader.applySampleSize(sampleSize, wasRunning);
    }
}
