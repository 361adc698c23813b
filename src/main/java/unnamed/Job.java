package unnamed;

/** A job whose handle runs only while the job is active; clearing active stops it. */
public final class Job {
    public final Runnable handle;
    public volatile boolean active = true;

    public Job(Runnable handle) {
        this.handle = handle;
    }

    public boolean isActive() {
        return active;
    }
}
