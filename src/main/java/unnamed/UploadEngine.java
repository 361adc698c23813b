package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Uploads measured events in batches to its sink. Logged events are buffered until flushQueue
 * moves them to the upload queue. Work runs on the scheduler's worker once prepare was called.
 */
public final class UploadEngine {
    /** Most events in one batch. */
    public static final int BATCH_SIZE = 100;

    private final WorkerScheduler scheduler;
    private final EngineConfig config;
    private final TimeSource clock;
    private final EngineLogger logger = new EngineLogger();
    private final BatchSink sink;
    public final UploadPolicy uploadPolicy;
    private final ArrayList<QueuedEvent> buffered = new ArrayList<>();
    private final ArrayList<QueuedEvent> queue = new ArrayList<>();
    /** When each app's next client-side upload is due, in milliseconds since the epoch. */
    public final HashMap<String, Long> scheduledUploads = new HashMap<>();
    private volatile boolean prepared;

    public UploadEngine(WorkerScheduler scheduler, EngineConfig config, TimeSource clock, AppStore store, BatchSink sink) {
        this.scheduler = scheduler;
        this.config = config;
        this.clock = clock;
        this.sink = sink;
        this.uploadPolicy = new UploadPolicy(new PolicyHost(store), scheduler);
    }

    public void prepare() {
        this.prepared = true;
    }

    /** Throws IllegalStateException when prepare was never called. */
    public void verifyReady() {
        if (!this.prepared) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public WorkerScheduler scheduler() {
        return this.scheduler;
    }

    public EngineConfig config() {
        return this.config;
    }

    public TimeSource clock() {
        return this.clock;
    }

    public EngineLogger logger() {
        return this.logger;
    }

    /** Buffers an event until the next flushQueue. */
    public synchronized void log(QueuedEvent event) {
        this.buffered.add(event);
    }

    /** Moves the buffered events to the upload queue. */
    public synchronized void flushQueue() {
        this.queue.addAll(this.buffered);
        this.buffered.clear();
    }

    /**
     * Sends one batch: with an app id, that app's queued events; without one, events of any app
     * logged before cutoff. False when there was nothing to send.
     */
    public synchronized boolean uploadBatch(long cutoff, String appId) {
        List<QueuedEvent> batch = new ArrayList<>();
        for (Iterator<QueuedEvent> it = this.queue.iterator(); it.hasNext() && batch.size() < BATCH_SIZE; ) {
            QueuedEvent event = it.next();
            boolean matches = appId != null ? appId.equals(event.appId) : event.timestampMillis < cutoff;
            if (matches) {
                batch.add(event);
                it.remove();
            }
        }
        if (batch.isEmpty()) {
            return false;
        }
        this.sink.send(batch);
        return true;
    }

    /** Schedules a client-side upload of the app's events at the given time. */
    public synchronized void scheduleUpload(long atMillis, String appId) {
        this.scheduledUploads.put(appId, atMillis);
    }

    /** Records the app's info in the store. */
    public void applyMetadata(AppInfo app) {
        AppStore store = this.uploadPolicy.host.store;
        checkRegistered(store);
        store.putApp(app);
    }

    /** Gives a known app settings once it has an upload mode, so its uploads can be configured. */
    public void refreshMetadata(AppInfo app) {
        AppRecord record = this.uploadPolicy.host.store.findApp(app.appId);
        if (record != null && !record.hasSettings() && UploadModes.modeOf(app.uploadSetting) != 0) {
            record.setSettings(new AppSettings());
        }
    }

    /** Throws IllegalStateException when there is no store. */
    public static void checkRegistered(AppStore store) {
        if (store == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
