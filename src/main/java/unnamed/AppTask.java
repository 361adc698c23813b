/*
 * Runs one engine job for an app, chosen by kind: kind 0 drains queued uploads, may flush the
 * queue and may schedule a client side upload; kind 1 applies and then refreshes the app's
 * metadata; any other kind only applies metadata. Every branch first calls prepare on the binder's
 * engine. Kinds 0 and 1 then assert they are on the worker and that the engine is ready before
 * touching app data.
 */
package unnamed;

public final class AppTask implements Runnable {
    public final int kind;
    public final AppInfo app;
    public final EngineBinder binder;

    public AppTask(EngineBinder binder, AppInfo app, int kind) {
        this.kind = kind;
        this.app = app;
        this.binder = binder;
    }

    @Override
    public final void run() {
        int mode = this.kind;
        AppInfo app = this.app;
        EngineBinder binder = this.binder;
        switch (mode) {
            case 0:
                binder.engine.prepare();
                UploadEngine engine = binder.engine;
                engine.scheduler().assertOnWorker();
                engine.verifyReady();
                Checks.notNull(app);
                String appId = app.appId;
                Checks.notEmpty(appId);
                int attempts = 0;
                // With batched uploads on, batches for all apps (null app id) older than now minus
                // the upload window are sent. For example, now 10000 and window 3000 give cutoff
                // 7000. The loop stops after MAX_BATCHES batches or once uploadBatch returns
                // false.
                if (engine.config().isEnabled((String) null, Flags.BATCHED_UPLOAD)) {
                    // getClass only forces a null check on the clock; the time itself comes from
                    // System.currentTimeMillis.
                    engine.clock().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    int maxBatches = engine.config().getInt((String) null, Flags.MAX_BATCHES);
                    engine.config();
                    long cutoff = currentTimeMillis - ((Long) Flags.UPLOAD_WINDOW.get((Object) null)).longValue();
                    while (attempts < maxBatches && engine.uploadBatch(cutoff, (String) null)) {
                        attempts++;
                    }
                } else {
                    engine.config();
                    int maxUploads = ((Integer) Flags.MAX_UPLOADS.get((Object) null)).intValue();
                    // Otherwise only this app's uploads are sent, with a zero cutoff, at most
                    // MAX_UPLOADS times or until uploadBatch returns false.
                    while (attempts < maxUploads && engine.uploadBatch(0, appId)) {
                        attempts++;
                    }
                }
                if (engine.config().isEnabled((String) null, Flags.FLUSH_ON_BACKGROUND)) {
                    engine.scheduler().assertOnWorker();
                    engine.flushQueue();
                }
                UploadPolicy policy = engine.uploadPolicy;
                int uploadMode = UploadModes.modeOf(app.uploadSetting);
                policy.assertOnWorker();
                // A client side upload is scheduled for the current time only in upload mode 2,
                // for a non-exempt app whose stored record has at least one settings entry.
                if (uploadMode == 2 && !UploadPolicy.isExempt(appId)) {
                    AppStore store = policy.host.store;
                    UploadEngine.checkRegistered(store);
                    AppRecord record = store.findApp(appId);
                    if (record != null && record.hasSettings() && !record.settings().entries().isEmpty()) {
                        engine.logger().debug.log(appId, "[sgtm] Going background, trigger client side upload. appId");
                        engine.clock().getClass();
                        engine.scheduleUpload(System.currentTimeMillis(), appId);
                    }
                }
                return;
            case 1:
                binder.engine.prepare();
                UploadEngine activeEngine = binder.engine;
                activeEngine.scheduler().assertOnWorker();
                activeEngine.verifyReady();
                Checks.notEmpty(app.appId);
                activeEngine.applyMetadata(app);
                activeEngine.refreshMetadata(app);
                return;
            default:
                binder.engine.prepare();
                binder.engine.applyMetadata(app);
                return;
        }
    }
}
