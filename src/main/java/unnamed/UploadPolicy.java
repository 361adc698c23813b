package unnamed;

/** Decides which apps upload their own events; its checks run on the measurement worker. */
public final class UploadPolicy {
    public final PolicyHost host;
    public final WorkerScheduler scheduler;

    public UploadPolicy(PolicyHost host, WorkerScheduler scheduler) {
        this.host = host;
        this.scheduler = scheduler;
    }

    public void assertOnWorker() {
        this.scheduler.assertOnWorker();
    }

    /** Whether the app never uploads client side: apps without an id. */
    public static boolean isExempt(String appId) {
        return appId == null || appId.isEmpty();
    }
}
