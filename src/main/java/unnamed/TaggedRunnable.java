/*
 * Carries a kind code and two objects; run dispatches on kind to one of eight separate jobs. They
 * deliver a measurement bundle, queue a task on a worker host, check a config package against
 * bundled metadata and report playback metrics. The rest send an analytics event, run a task on a
 * serial runner, run a guarded task under a lock, or send a bundle over a binder. first and second
 * mean different things per kind and are cast without checks, so a mismatched pair fails with
 * ClassCastException when run.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.metrics.PlaybackMetrics;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedRunnable implements Runnable {
    /**
     * Values 0 to 6 have their own cases; any other value runs the binder case under default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores receiver as first and service as second, the order case 0 reads them in.
     */
    public TaggedRunnable(AppMeasurementDynamiteService service, BundleReceiver receiver) {
        this.kind = 0;
        this.first = receiver;
        this.second = service;
    }

    public TaggedRunnable(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 1 with the queue host first and the task second.
     */
    public TaggedRunnable(TaskHost host, TaskQueueHost queueHost, Runnable task) {
        this.kind = 1;
        this.first = queueHost;
        this.second = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) second;
                MeasurementController controller = appMeasurementDynamiteService.a.controller;
                MeasurementRuntime.ensureInitialized(controller);
                // enabled is true only when the flag is non-null and true; a null flag counts as
                // disabled.
                boolean enabled = false;
                if (appMeasurementDynamiteService.a.enabledFlag != null && appMeasurementDynamiteService.a.enabledFlag.booleanValue()) {
                    enabled = true;
                }
                controller.deliverBundle((BundleReceiver) first, enabled);
                return;
            case 1:
                TaskQueueHost queueHost = (TaskQueueHost) first;
                // checkInitialized and the worker-thread check run before the list is touched; the
                // list is created on the first queued task, then onTaskQueued is called.
                queueHost.checkInitialized();
                Runnable runnable = (Runnable) second;
                queueHost.workerThread().checkOnWorkerThread();
                if (queueHost.pendingTasks == null) {
                    queueHost.pendingTasks = new ArrayList();
                }
                queueHost.pendingTasks.add(runnable);
                queueHost.onTaskQueued();
                return;
            case 2:
                Context context = ((PhenotypeContext) first).context;
                PackageMetadataMap metadataMap = PhenotypePackageInfo.cachedMetadata;
                // The unlocked read skips the lock once the cache is set; the second read under
                // cacheLock stops two threads from both scanning the assets.
                if (metadataMap == null) {
                    Object lock = PhenotypePackageInfo.cacheLock;
                    synchronized (lock) {
                        metadataMap = PhenotypePackageInfo.cachedMetadata;
                        if (metadataMap == null) {
                            PackageMetadataMapBuilder builder = PackageMetadataMap.builder();
                            try {
                                // Each asset under phenotype ending in _package_metadata.binarypb
                                // is parsed as PackageMetadata and stored under its config
                                // package.
                                String[] list = context.getAssets().list("phenotype");
                                if (list != null) {
                                    for (String str : list) {
                                        if (str.endsWith("_package_metadata.binarypb")) {
                                            // Capacity is the name length plus 10, the length of
                                            // the "phenotype/" prefix.
                                            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 10);
                                            sb.append("phenotype/");
                                            sb.append(str);
                                            String sb2 = sb.toString();
                                            try {
                                                AssetManager assets = context.getAssets();
                                                InputStream open = assets.open(sb2);
                                                try {
                                                    ParseRegistry registry = ParseRegistry.instance;
                                                    int runtimeFlag = ProtoRuntime.flag;
                                                    PhenotypePackageInfo packageInfo = new PhenotypePackageInfo(context, PackageMetadata.parseFrom(open, ParseRegistry.registry));
                                                    builder.put(packageInfo.configPackage, packageInfo);
                                                } catch (Throwable th) {
                                                    if (open != null) {
                                                        try {
                                                            open.close();
                                                        } catch (Throwable th2) {
                                                            th.addSuppressed(th2);
                                                        }
                                                    }
                                                    throw th;
                                                }
                                                if (open != null) {
                                                    open.close();
                                                }
                                            } catch (InvalidProtocolBufferException e) {
                                                Log.e("PackageInfo", "Unable to read Phenotype PackageMetadata for ".concat(String.valueOf(str)), e);
                                            }
                                        }
                                    }
                                }
                            } catch (IOException e2) {
                                Log.e("PackageInfo", "Unable to read Phenotype PackageMetadata from assets.", e2);
                            }
                            // The map is cached even when empty, so this code does not retry a
                            // failed or empty scan.
                            metadataMap = builder.build(true);
                            PhenotypePackageInfo.cachedMetadata = metadataMap;
                        }
                    }
                }
                String configPackage = (String) second;
                // A config package missing from the bundled metadata is only logged.
                if (!metadataMap.containsKey(configPackage)) {
                    StringBuilder sb3 = new StringBuilder(configPackage.length() + 173);
                    sb3.append("Config package ");
                    sb3.append(configPackage);
                    sb3.append(" cannot use FILE backing without declarative registration. See go/phenotype-android-integration#phenotype for more information. This will lead to stale flags.");
                    Log.e("FilePhenotypeFlags", sb3.toString());
                    return;
                }
                return;
            case 3:
                PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) first;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) second;
                reporter.playbackSession.reportPlaybackMetrics(playbackMetrics);
                return;
            case 4:
                AnalyticsEventTask eventTask = (AnalyticsEventTask) first;
                // Taking and at once releasing the monitor waits for any thread holding it, so the
                // event is sent only after that holder lets go.
                synchronized (((SyncMonitor) second)) {
                }
                String tag = MediaLibraryInfo.TAG;
                PlayerHolder playerHolder = (PlayerHolder) eventTask.playerHolder;
                AnalyticsDispatcher dispatcher = playerHolder.player.analyticsCollector;
                // Sends event 1013 with an event time for the current media period.
                dispatcher.sendEvent(dispatcher.createEventTime((MediaSource.MediaPeriodId) dispatcher.periodTracker.currentPeriodId), 1013, new EventInvocation());
                return;
            case 5:
                SerialRunner runner = (SerialRunner) first;
                AtomicReference atomicReference = (AtomicReference) runner.runningThread;
                // Records the current thread as running; checkState gets false if a thread was
                // already recorded.
                Checks.checkState(atomicReference.getAndSet(Thread.currentThread()) == null);
                Runnable queuedTask = (Runnable) second;
                try {
                    queuedTask.run();
                } catch (Throwable th) {
                    // Clearing and notifying run on both paths; on failure they run before
                    // rethrowing, and an error inside them is kept as suppressed.
                    try {
                        atomicReference.set(null);
                        runner.onRunFinished();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                atomicReference.set(null);
                runner.onRunFinished();
                return;
            case 6:
                LockedTask lockedTask = (LockedTask) first;
                GuardedRunnable guardedRunnable = (GuardedRunnable) second;
                ((TaskListener) lockedTask.listener).onBeforeRun();
                GuardedState guardedState = (GuardedState) lockedTask.state;
                synchronized (guardedState.lock) {
                    guardedState.prepare();
                    guardedRunnable.run();
                }
                return;
            default:
                HsdpClient client = (HsdpClient) first;
                Bundle bundle = (Bundle) second;
                try {
                    HsdpService hsdpService = (HsdpService) (IInterface) client.connection.service;
                    // With no service held, the call is skipped without logging.
                    if (hsdpService != null) {
                        SessionCallbackBinder sessionCallback = client.sessionCallback;
                        HsdpServiceProxy proxy = (HsdpServiceProxy) hsdpService;
                        Parcel data = proxy.obtainData();
                        int marker = ParcelHelpers.marker;
                        // Parcel order is 1, the bundle, then the callback binder or null, and the
                        // remote side must read it in that order for transaction 4.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                        if (sessionCallback == null) {
                            data.writeStrongBinder(null);
                        } else {
                            data.writeStrongBinder(sessionCallback);
                        }
                        proxy.dispatchTransaction(data, 4);
                        return;
                    }
                    return;
                } catch (DeadObjectException e3) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e3);
                    return;
                } catch (RemoteException e4) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e4);
                    return;
                }
        }
    }
}
