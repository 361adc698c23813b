/*
 * Runs one of many small deferred jobs, chosen by the integer kind fixed at construction. Up to
 * three operands are held in untyped fields, and each branch casts them back to the types it
 * needs. The kinds cover delivering results and errors to listeners, installing a downloaded
 * update package through the platform installer, camera, audio and codec lifecycle steps,
 * analytics and crash-key logging, session request execution, and a local batched write whose
 * completion is tracked per user. Each constructor fixes the kind and the operand layout, so a
 * kind paired with the wrong operands fails in run with a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.hardware.HardwareBuffer;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.video.internal.compat.quirk.DeviceQuirks;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.lifecycle.Observer;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.modules.dialog.DialogModule;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.norverix.seeclap.amazonupdates.UpdateInstallReceiver;
import com.norverix.seeclap.devicehandoff.DeviceHandoffModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TaskRunner3 implements Runnable {
    /**
     * Selects the branch that run executes. Values 0 to 28 have their own cases, and any other
     * value, including the 29 set by the pipeline constructor, falls to the default write branch.
     */
    public final int taskKind;

    /**
     * Operands of the task; their types depend on taskKind and are only checked by the casts
     * inside run.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Builds a kind-16 task, which executes the request on the host's session with the flag false
     * and settles the resolver with null or with the runtime error.
     */
    public TaskRunner3(SessionHost sessionHost, Request request, SessionResolver resolver) {
        this.taskKind = 16;
        Map<String, String> map = Collections.EMPTY_MAP;
        this.first = sessionHost;
        this.second = request;
        this.third = resolver;
    }

    /**
     * Completes the pending result with a timeout unless it already has a result,
     * then notifies the listeners that were waiting for it.
     */
    private final void completeWithTimeout() {
        // Operands for kind 27 are the timeout spec, the scheduler whose clock and monitor are
        // used, and the pending result being raced.
        TimeoutSpec spec = (TimeoutSpec) this.first;
        TimeoutScheduler scheduler = (TimeoutScheduler) this.second;
        PendingResult pendingResult = (PendingResult) this.third;
        List listeners = Collections.EMPTY_LIST;
        // Elapsed time is the clock reading minus the start time, but never below minElapsed. For
        // example, with start 1000 and minElapsed 500, a clock of 1300 gives 500 and a clock of
        // 2000 gives 1000. The result is built before the lock is taken, so it is created even
        // when the timeout loses.
        TimeoutResult timeoutResult = new TimeoutResult(
                Math.max(spec.minElapsed, ((Number) scheduler.clock.invoke()).longValue() - spec.startTime),
                "timeout", listeners);
        // The scheduler's monitor guards result, timer and waiting, so this check and hand-off
        // cannot interleave with another completion holding the same monitor.
        synchronized (scheduler) {
            // The timer is disposed only while no result has been set yet.
            if ((TimeoutResult) pendingResult.result == null) {
                Cancellable.dispose((Cancellable) pendingResult.timer);
            }
            TimeoutResult result = (TimeoutResult) pendingResult.result;
            ArrayList waiting = (ArrayList) pendingResult.waiting;
            // Only the first completion wins. The waiting listeners are copied and the shared list
            // cleared inside the lock, so each listener is taken once. If a result already exists,
            // listeners stays empty and nobody is notified here.
            if (result == null) {
                pendingResult.result = timeoutResult;
                listeners = CollectionsKt.toList(waiting);
                waiting.clear();
            }
        }
        // Listeners run outside the lock, so a callback that re-enters the scheduler does not run
        // while holding its monitor.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((Function1) iterator.next()).invoke(timeoutResult);
        }
    }

    /**
     * Dispatches on taskKind, and each branch returns after its work. Anything thrown reaches
     * rethrow, so checked exceptions also escape run unchanged.
     */
    @Override
    public final void run() {
        try {
            switch (this.taskKind) {
                // Kind 0 reports either the error or the list to the listener, never both. A null
                // error counts as success even when the list is null.
                case 0:
                    Throwable th = (Throwable) this.first;
                    FetchSettledListener fetchSettledListener = (FetchSettledListener) this.second;
                    List list = (List) this.third;
                    if (th != null) {
                        fetchSettledListener.listener.onError(th);
                    } else {
                        fetchSettledListener.listener.onResult(list);
                    }
                    return;
                // Kind 1 verifies and installs a downloaded update package. Any Exception on the
                // way leads to the block below the try, which abandons the session, removes the
                // stored session id and publishes an error state.
                case 1: {
                    Context updateContext = (Context) this.first;
                    PendingUpdate pendingUpdate = (PendingUpdate) this.second;
                    Activity activity = (Activity) this.third;
                    Handler mainHandler = UpdateManager.mainHandler;
                    PackageInstaller packageInstaller = updateContext.getPackageManager().getPackageInstaller();
                    Integer sessionId = null;
                    try {
                        // The package must sit under the update directory with the fixed name and
                        // match the expected digest before any other check runs.
                        File file = new File(UpdateManager.getUpdateDir(updateContext), "update.apk");
                        if (!ApkVerifier.matchesDigest(file, pendingUpdate)) {
                            throw new IllegalStateException("Check failed.");
                        }
                        UpdateManager.verifyApk(pendingUpdate, updateContext, file);
                        // Installation only proceeds while the same activity is still current and
                        // the app may install unknown packages; otherwise it takes the error path.
                        if (UpdateManager.getCurrentActivity() != activity
                                || !UpdateManager.canInstallUnknownApps(updateContext)) {
                            throw new IllegalStateException("Check failed.");
                        }
                        PackageInstaller.SessionParams params =
                                new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
                        params.setAppPackageName(updateContext.getPackageName());
                        // The declared size should equal the bytes written, since openWrite below
                        // reserves exactly pendingUpdate.size bytes.
                        params.setSize(pendingUpdate.size);
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Extra session options are applied only on API 31 and above.
                        if (sdkInt >= 31) {
                            InstallerCompat.applyApi31Options(params);
                        }
                        int createdSession = packageInstaller.createSession(params);
                        // The id is recorded before writing, so the failure path can abandon a
                        // session that was created but never committed.
                        sessionId = createdSession;
                        PackageInstaller.Session session = packageInstaller.openSession(createdSession);
                        try {
                            OutputStream output = session.openWrite("base.apk", 0L, pendingUpdate.size);
                            try {
                                FileInputStream input = new FileInputStream(file);
                                try {
                                    // Copies in 64 KiB chunks. On failure the input stream is
                                    // closed with the error attached and the error is rethrown, so
                                    // none of the later steps run.
                                    ByteStreamsKt.copyTo(input, output, 65536);
                                } catch (Throwable copyError) {
                                    Closeables.closeFinally(input, copyError);
                                    throw copyError;
                                }
                                input.close();
                                // fsync forces the written bytes to storage before the stream is
                                // closed and the session committed.
                                session.fsync(output);
                            } catch (Throwable writeError) {
                                Closeables.closeFinally(output, writeError);
                                throw writeError;
                            }
                            output.close();
                            // The activity is checked again after the copy, which may take a
                            // while, so no commit happens once another activity has become
                            // current.
                            if (UpdateManager.getCurrentActivity() != activity) {
                                throw new IllegalStateException("Check failed.");
                            }
                            // The session id is saved with a synchronous commit before the session
                            // is committed, so it is already stored by the time the install result
                            // broadcast can arrive.
                            updateContext.getSharedPreferences("amazon_direct_updates", 0).edit()
                                    .putInt("install_session", createdSession).commit();
                            Intent resultIntent = new Intent(updateContext, UpdateInstallReceiver.class)
                                    .setAction(updateContext.getPackageName() + ".AMAZON_UPDATE_RESULT");
                            // The session id doubles as the request code, giving each session its
                            // own PendingIntent. On API 31 and above the intent must declare its
                            // mutability, and FLAG_MUTABLE lets the installer add its result
                            // extras.
                            session.commit(PendingIntent.getBroadcast(updateContext, createdSession, resultIntent,
                                    (sdkInt >= 31 ? PendingIntent.FLAG_MUTABLE : 0) | PendingIntent.FLAG_UPDATE_CURRENT)
                                    .getIntentSender());
                        } catch (Throwable sessionError) {
                            Closeables.closeFinally(session, sessionError);
                            throw sessionError;
                        }
                        session.close();
                        return;
                    } catch (Exception installError) {
                        // Handled below: the session is abandoned and the error state is published.
                    }
                    // Errors that are not Exceptions skip this block and reach the outer handler.
                    // Abandoning is best effort, and any throwable from it is ignored so the state
                    // below is still reset.
                    if (sessionId != null) {
                        int intValue = sessionId.intValue();
                        try {
                            packageInstaller.abandonSession(intValue);
                        } catch (Throwable ignored) {
                        }
                    }
                    // The stored id is removed asynchronously with apply, unlike the synchronous
                    // commit on the success path.
                    updateContext.getSharedPreferences("amazon_direct_updates", 0).edit().remove("install_session").apply();
                    UpdateManager.throttle.reset();
                    UpdateManager.setUpdateState(new UpdateState(UpdateStatus.ERROR, null, 6, 0));
                    UpdateManager.mainHandler.post(new SignalTask(5));
                    return;
                }
                // Kind 2 forwards the value and result code to the listener only while the
                // dispatcher is not cancelled. A cancelled dispatcher drops them silently.
                case 2:
                    Dispatcher dispatcher = (Dispatcher) this.first;
                    Object obj = this.second;
                    ResultCode resultCode = (ResultCode) this.third;
                    if (!dispatcher.cancelled) {
                        dispatcher.listener.accept(obj, resultCode);
                        return;
                    }
                    return;
                // Kind 3 calls the callable on the current thread and links the task it returns to
                // the completion source through a continuation on the given executor. A thrown
                // Exception, including one from a null task, fails the source directly. Any other
                // throwable is wrapped in IllegalStateException first.
                case 3:
                    Callable callableTask = (Callable) this.first;
                    Executor executor = (Executor) this.second;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                    try {
                        ((Task) callableTask.call()).continueWith(executor, new ResultForwarder(taskCompletionSource, 3));
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                    } catch (Throwable th2) {
                        taskCompletionSource.setException(new IllegalStateException("Unhandled throwable in callTask.", th2));
                    }
                    return;
                // Kind 4 stores the executor and callback only while the state ordinal is 0. At
                // ordinal 1 or 2 it logs a warning and keeps the old values, and any other ordinal
                // is ignored silently.
                case 4:
                    Cache2 cache2 = (Cache2) this.first;
                    Executor executor2 = (Executor) this.second;
                    Holder2 holder2 = (Holder2) this.third;
                    int i = StateOrdinals.ordinal(cache2.state);
                    if (i != 0) {
                        if (i == 1 || i == 2) {
                            ErrorLog.warn("The audio recording callback must be registered before the audio source is started.");
                        }
                    } else {
                        cache2.executor = executor2;
                        cache2.callback = holder2;
                    }
                    return;
                // Kind 5 flushes and releases the audio track. Even if that throws, the finally
                // block posts the follow-up to the handler when its looper thread is still alive
                // and drops one reference to the shared executor.
                case 5:
                    AudioTrack audioTrack = (AudioTrack) this.first;
                    Handler handler = (Handler) this.second;
                    DispatchRunnable3 dispatchRunnable3 = (DispatchRunnable3) this.third;
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        if (handler.getLooper().getThread().isAlive()) {
                            handler.post(new IndexedRunnable(dispatchRunnable3, 16));
                        }
                        // Reference counting under the pool lock means the caller that brings the
                        // count to zero shuts the executor down and clears it. For example, a
                        // count of 2 becomes 1 and the executor stays, while a count of 1 becomes
                        // 0 and it is shut down.
                        synchronized (ExecutorPool.lock) {
                            int i2 = ExecutorPool.refCount - 1;
                            ExecutorPool.refCount = i2;
                            if (i2 == 0) {
                                ExecutorService executorService = ExecutorPool.executor;
                                // getClass throws NullPointerException here if the executor has
                                // already been cleared.
                                executorService.getClass();
                                executorService.shutdown();
                                ExecutorPool.executor = null;
                            }
                        }
                    }
                    return;
                // Kind 6 passes its operands in the order the helper takes them, which differs
                // from their field order.
                case 6:
                    BitmapToHardwareBufferProcessor.deliver((BufferHolder) this.second, (HardwareBuffer) this.third, (BitmapToHardwareBufferProcessor) this.first);
                    return;
                // Kind 7 installs a new callback and executor on the audio stream. The stream must
                // not be started; otherwise the check throws before any state is changed.
                case 7:
                    StreamOwner streamOwner = (StreamOwner) this.first;
                    TaggedHolder3 callbackExecutor = (TaggedHolder3) this.second;
                    CameraExecutor callback = (CameraExecutor) this.third;
                    AudioStreamImpl audioStreamImpl = streamOwner.audioStream;
                    Checks.check("AudioStream can not be started when setCallback.", !audioStreamImpl.started.get());
                    audioStreamImpl.reset();
                    audioStreamImpl.callback = callbackExecutor;
                    audioStreamImpl.executor = callback;
                    // The platform recording callback exists only on API 29 and above. Any old
                    // registration is removed, a single callback object is created once and
                    // reused, and it is registered with the executor taken from the third operand.
                    if (Build.VERSION.SDK_INT >= 29) {
                        RecordingCallback recordingCallback = audioStreamImpl.recordingCallback;
                        if (recordingCallback != null) {
                            AudioRecordHelper.unregisterCallback(audioStreamImpl.record, recordingCallback);
                        }
                        if (audioStreamImpl.recordingCallback == null) {
                            audioStreamImpl.recordingCallback = new RecordingCallback(audioStreamImpl);
                        }
                        AudioRecordHelper.registerCallback(audioStreamImpl.record, callback, audioStreamImpl.recordingCallback);
                        return;
                    }
                    return;
                // Kind 8 encodes the item into the sink. In a finally block it then writes the
                // item through the component's writer and closes the sink, even when encoding
                // throws. The writer is read before encoding starts.
                case 8:
                    EncodingComponent componentValue = (EncodingComponent) this.first;
                    EncodedItem item = (EncodedItem) this.second;
                    ResourceSink resourceSink = (ResourceSink) this.third;
                    ComponentWriter componentWriter = componentValue.writer;
                    try {
                        componentValue.encodeTo(item, resourceSink);
                    } finally {
                        // Fails with NullPointerException on a null sink before the writer sees
                        // it.
                        resourceSink.getClass();
                        componentWriter.write(item, resourceSink);
                        resourceSink.close();
                    }
                    return;
                // Kinds 9 and 10 both turn the target into a key with KeyBuilder.toKey and pass it
                // with the callback, kind 9 through send and kind 10 through sendBatch.
                case 9:
                    TransportSink transportSink = (TransportSink) this.first;
                    Target target = (Target) this.second;
                    SendCallback callback2 = (SendCallback) this.third;
                    transportSink.send(KeyBuilder.toKey(target), callback2);
                    return;
                case 10:
                    TransportSink transportSink2 = (TransportSink) this.first;
                    Target target2 = (Target) this.second;
                    Callback2 callback22 = (Callback2) this.third;
                    transportSink2.sendBatch(KeyBuilder.toKey(target2), callback22);
                    return;
                // Kind 11 observes the camera state with no lifecycle owner. A runtime failure is
                // logged with the camera id instead of propagating.
                case 11:
                    CameraInfoInternal cameraDeviceRef = (CameraInfoInternal) this.first;
                    Observer observer = (Observer) this.second;
                    String str = (String) this.third;
                    try {
                        cameraDeviceRef.getCameraState().observeForever(observer);
                        return;
                    } catch (RuntimeException e2) {
                        Logger.e("CameraPresencePrvdr", "Failed to observe camera state for camera: ".concat(str), e2);
                        return;
                    }
                // Kind 12 connects the connection. On any exception it marks the manager as not
                // started, reports error code -1 with the message, and emits a disconnected state
                // with no details.
                case 12:
                    CastBridge castBridge = (CastBridge) this.first;
                    CastConnection castConnection = (CastConnection) this.second;
                    CastSessionManager castSessionManager = (CastSessionManager) this.third;
                    try {
                        // getClass serves as a null check on the bridge before connecting.
                        castBridge.getClass();
                        castConnection.connect(true);
                        return;
                    } catch (Exception e3) {
                        castSessionManager.isStarted = false;
                        CastEventEmitter castEventEmitter = castSessionManager.module;
                        castEventEmitter.onError(-1, "Connect failed: " + e3.getMessage());
                        castEventEmitter.onConnectionChanged("disconnected", null);
                        return;
                    }
                // Kind 13 logs a personalization assignment for one arm key. It does so only when
                // analytics is available, both JSON collections are non-empty, the key has a
                // choice entry, and that entry has a non-empty choiceId.
                case 13:
                    ExperimentOwner experimentOwner = (ExperimentOwner) this.first;
                    String str2 = (String) this.second;
                    ArmConfig armConfig = (ArmConfig) this.third;
                    PersonalizationLogger holder22 = experimentOwner.holder;
                    AnalyticsConnector provider = holder22.source.get();
                    if (provider != null && armConfig.choices.length() >= 1 && armConfig.values.length() >= 1) {
                        JSONObject optJSONObject = armConfig.choices.optJSONObject(str2);
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("choiceId");
                            if (!optString.isEmpty()) {
                                // The assignments map is updated under its own monitor. An
                                // unchanged choiceId for the key returns early, so each change is
                                // logged once and repeats are suppressed.
                                synchronized (holder22.assignments) {
                                    String str3 = (String) ((Map) holder22.assignments).get(str2);
                                    if (!optString.equals(str3)) {
                                        ((Map) holder22.assignments).put(str2, optString);
                                    } else {
                                        return;
                                    }
                                }
                                // Events are logged outside the lock. Missing fields become empty
                                // strings and a missing armIndex becomes -1, since optString and
                                // optInt return those defaults.
                                Bundle bundle = new Bundle();
                                bundle.putString("arm_key", str2);
                                bundle.putString("arm_value", armConfig.values.optString(str2));
                                bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                                bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                                bundle.putString("group", optJSONObject.optString("group"));
                                AnalyticsConnector analytics = provider;
                                analytics.logEvent("fp", "personalization_assignment", bundle);
                                Bundle bundle2 = new Bundle();
                                // A second event carries only the choice id.
                                bundle2.putString("_fpid", optString);
                                analytics.logEvent("fp", "_fpc", bundle2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                // Kind 14 sets a custom key on the crash metadata. An IllegalArgumentException is
                // rethrown only when the application is debuggable (flag bit 2 is
                // FLAG_DEBUGGABLE); otherwise it is logged and dropped.
                case 14:
                    CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) this.first;
                    String str4 = (String) this.second;
                    String str5 = (String) this.third;
                    CustomKeys customKeys = crashlyticsHolder.keys;
                    customKeys.getClass();
                    try {
                        ((MetaData) customKeys.core.metadata).setAttribute(str4, str5);
                        return;
                    } catch (IllegalArgumentException e4) {
                        Context context = customKeys.context;
                        // A null context counts as not debuggable, so the error is logged.
                        if (context != null) {
                            if ((context.getApplicationInfo().flags & 2) != 0) {
                                throw e4;
                            }
                        }
                        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", (Throwable) null);
                        return;
                    }
                // Kind 15 ends the view's pending transition in the group, then detaches the
                // transition from its owner's scope. The group is null-checked first.
                case 15:
                    ViewGroup viewGroup = (ViewGroup) this.first;
                    View view = (View) this.second;
                    ViewTransition viewTransition = (ViewTransition) this.third;
                    viewGroup.getClass();
                    viewGroup.endViewTransition(view);
                    ((TransitionScope) viewTransition.owner.scope).detach(viewTransition);
                    return;
                // Kind 16 executes the request on the host's session with the flag false and
                // resolves with null. A RuntimeException rejects the resolver, while other
                // throwables propagate out of run.
                case 16:
                    SessionHost sessionHost = (SessionHost) this.first;
                    Request request = (Request) this.second;
                    Map<String, String> map = Collections.EMPTY_MAP;
                    SessionResolver resolver = (SessionResolver) this.third;
                    try {
                        sessionHost.session.execute(request, false);
                        resolver.resolve(null);
                        return;
                    } catch (RuntimeException e5) {
                        resolver.reject(e5);
                        return;
                    }
                // Kinds 17 and 21 run exactly one runnable: the second operand when the host is
                // ready, the third otherwise.
                case 17:
                    SessionHost sessionHost2 = (SessionHost) this.first;
                    Runnable runnable = (Runnable) this.second;
                    Runnable runnable2 = (Runnable) this.third;
                    if (sessionHost2.ready) {
                        runnable.run();
                        return;
                    } else {
                        runnable2.run();
                        return;
                    }
                case 18:
                    DeviceHandoffModule.resolveHandoff((DeviceHandoffModule) this.first, (ClockSupplier) this.second, (Promise) this.third);
                    return;
                case 19:
                    ((DialogHost) this.first).showNewAlert((Bundle) this.second, (Callback) this.third);
                    return;
                // Kind 20 works like kind 16 but executes with the flag true. On success it stamps
                // both the last-execute and last-activity times before resolving, reading the
                // clock separately for each.
                case 20:
                    SessionSetup sessionSetup2 = (SessionSetup) this.first;
                    Request request2 = (Request) this.second;
                    Map<String, String> map2 = Collections.EMPTY_MAP;
                    SessionResolver resolver2 = (SessionResolver) this.third;
                    try {
                        SessionConnector sessionConnector = sessionSetup2.session;
                        sessionConnector.getClass();
                        sessionConnector.execute(request2, true);
                        sessionConnector.lastExecuteTime = TimeUtils.now();
                        sessionConnector.lastActivityTime = TimeUtils.now();
                        resolver2.resolve(null);
                        return;
                    } catch (RuntimeException e6) {
                        resolver2.reject(e6);
                        return;
                    }
                case 21:
                    SessionSetup sessionSetup = (SessionSetup) this.first;
                    Runnable runnable3 = (Runnable) this.second;
                    Runnable runnable4 = (Runnable) this.third;
                    if (sessionSetup.ready) {
                        runnable3.run();
                        return;
                    } else {
                        runnable4.run();
                        return;
                    }
                // Kind 22 finds the emoji font provider, hands it the thread pool under the
                // loader's lock, and starts the load with a callback bound to the same pool. Any
                // failure is reported to the callback, and the pool is shut down so it does not
                // keep running after a failed start.
                case 22:
                    EmojiLoader emojiLoader = (EmojiLoader) this.first;
                    EmojiCallback emojiCallback = (EmojiCallback) this.second;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                    try {
                        FontProviderMatch providerMatch = FontProviders.findProvider(emojiLoader.providerConfig);
                        // A missing provider is treated as a failure and goes to the same handler.
                        if (providerMatch == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontRequestLoader requestLoader = (FontRequestLoader) providerMatch.provider;
                        synchronized (requestLoader.lock) {
                            requestLoader.executor = threadPoolExecutor;
                        }
                        ((EmojiFontProvider) providerMatch.provider).load(new ProviderCallback(emojiCallback, threadPoolExecutor));
                    } catch (Throwable th3) {
                        emojiCallback.onFailed(th3);
                        threadPoolExecutor.shutdown();
                    }
                    return;
                // Kind 23 wraps the message and cause in an encode exception and reports it to the
                // callback.
                case 23:
                    EncoderCallback emitter2 = (EncoderCallback) this.second;
                    String str6 = (String) this.third;
                    Throwable th4 = (Throwable) this.first;
                    // The error type is not kept by the constructor, so it is reported as unknown.
                    emitter2.onEncodeError(new EncodeException(EncodeException.ERROR_UNKNOWN, str6, th4));
                    return;
                // Kind 24 stops or flushes the codec unless the state is 8, then runs the
                // follow-up. Afterwards it either finishes the release (state 7) or returns to
                // state 1 and replays a pending end of stream.
                case 24:
                    EncoderCore codec = (EncoderCore) this.first;
                    ArrayList arrayList = (ArrayList) this.second;
                    Runnable runnable5 = (Runnable) this.third;
                    if (codec.state != 8) {
                        if (!arrayList.isEmpty()) {
                            Logger.d(codec.tag, "encoded data and input buffers are returned");
                        }
                        // A full stop is used for non-surface input, after end of stream, or on
                        // devices with the quirk where stopping after surface removal crashes the
                        // media server. Otherwise surface input is stopped or flushed as
                        // configured and marked stopped, so its buffers are kept below.
                        if (!(codec.mode instanceof SurfaceCodec) || codec.endOfStream || DeviceQuirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                            Logger.d(codec.tag, "mMediaCodec.stop()");
                            codec.mediaCodec.stop();
                        } else if (codec.stopInsteadOfFlush) {
                            Logger.d(codec.tag, "mMediaCodec.stop()");
                            codec.mediaCodec.stop();
                            codec.stopped = true;
                        } else {
                            Logger.d(codec.tag, "mMediaCodec.flush()");
                            codec.mediaCodec.flush();
                            codec.stopped = true;
                        }
                    }
                    runnable5.run();
                    int i3 = codec.state;
                    if (i3 == 7) {
                        codec.finishRelease();
                    } else {
                        // Buffers are released only when the codec was not marked stopped above.
                        if (!codec.stopped) {
                            codec.releaseBuffers();
                        }
                        codec.setState(1);
                        // The state read before setState decides the replay, both with -1 as the
                        // time. State 5 queues end of stream, and state 6 does the same and also
                        // calls flushPending.
                        if (i3 == 5 || i3 == 6) {
                            codec.queueEndOfStream(-1L);
                            if (i3 == 6) {
                                codec.flushPending(-1L);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                // Kind 25 registers the consumer with its executor, replacing any earlier executor
                // for the same consumer. It then sends the current value on that executor, so the
                // consumer does not wait for the next change. Both operands are null-checked
                // first.
                case 25:
                    Broadcaster broadcaster = (Broadcaster) this.first;
                    ValueConsumer valueConsumer = (ValueConsumer) this.second;
                    Executor executor3 = (Executor) this.third;
                    Map listeners = broadcaster.listeners;
                    valueConsumer.getClass();
                    executor3.getClass();
                    listeners.put(valueConsumer, executor3);
                    // The value is read after registration, so a consumer added at this point is
                    // not left without the current value.
                    ObservedValue valueHolder = broadcaster.value;
                    executor3.execute(new DispatchRunnable(2, valueConsumer, valueHolder));
                    return;
                // Kind 26 posts the emitter task to the executor unless the codec is in state 8. A
                // rejected post is logged and dropped.
                case 26:
                    Releaser releaser = (Releaser) this.first;
                    Executor executor4 = (Executor) this.second;
                    EncoderCallback emitter = (EncoderCallback) this.third;
                    EncoderCore codec2 = releaser.codec;
                    if (codec2.state != 8) {
                        try {
                            Objects.requireNonNull(emitter);
                            executor4.execute(new EmitTask(emitter, 1));
                            return;
                        } catch (RejectedExecutionException e7) {
                            Logger.e(codec2.tag, "Unable to post to the supplied executor.", e7);
                            return;
                        }
                    } else {
                        return;
                    }
                // Kind 27 is handled by completeWithTimeout.
                case 27:
                    completeWithTimeout();
                    return;
                // Kind 28 handles the message intent, and the finally block completes the source
                // with null even when handling throws, so waiters are released. The throwable
                // still propagates.
                case 28:
                    FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                    Intent intent = (Intent) this.second;
                    TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.third;
                    try {
                        firebaseMessagingService.handleIntent(intent);
                        return;
                    } finally {
                        taskCompletionSource2.setResult(null);
                    }
                // The default branch, reached by kind 29, writes the mutations locally as one
                // batch and registers the completion source under the batch id for the current
                // user. It then emits the changes and notifies.
                default: {
                    Pipeline pipeline = (Pipeline) this.first;
                    List writes = (List) this.third;
                    TaskCompletionSource taskCompletionSource3 = (TaskCompletionSource) this.second;
                    Stage stage = (Stage) pipeline.stage;
                    // checkCallback runs first with the operation name, so a failing check stops
                    // the write before anything is stored.
                    stage.checkCallback("writeMutations");
                    Stage innerStage = (Stage) stage.store;
                    // One timestamp is taken for all writes in the batch. Keys go into a set, so
                    // two writes to the same key contribute one entry.
                    WriteTime writeTime = new WriteTime(new Date());
                    HashSet keys = new HashSet<>();
                    for (PendingWrite pendingWrite : (List<PendingWrite>) writes) {
                        keys.add(pendingWrite.key);
                    }
                    WriteResult writeResult = (WriteResult) ((LocalStore) innerStage.store).execute("Locally write mutations", new WriteTask(innerStage, keys, writes, writeTime, 5));
                    int batchId = writeResult.batchId;
                    HashMap userCallbacks = (HashMap) stage.userCallbacks;
                    // The per-user callback map is created lazily on the first batch for that
                    // user. The completion source stays pending here, because this branch never
                    // settles it.
                    Map callbacks = (Map) userCallbacks.get((UserKey) stage.currentUser);
                    if (callbacks == null) {
                        callbacks = new HashMap<>();
                        userCallbacks.put((UserKey) stage.currentUser, callbacks);
                    }
                    callbacks.put(batchId, taskCompletionSource3);
                    stage.emitChanges(writeResult.changes, null);
                    ((ChangeNotifier) stage.notifier).notifyChanged();
                    return;
                }
            }
        } catch (Throwable th5) {
            // Each throwable, checked or not, leaves run as it is rather than wrapped.
            throw rethrow(th5);
        }
    }

    /**
     * Builds a kind 9 or 10 task, storing the target in second and the callback in third.
     */
    public TaskRunner3(TransportSink sink, KeyBuilder keyBuilder, Target target, Object callback, int kind) {
        this.taskKind = kind;
        this.first = sink;
        this.second = target;
        this.third = callback;
    }

    /**
     * General constructor; the caller must pair the kind with operands of the types its branch
     * casts to.
     */
    public TaskRunner3(int kind, Object obj, Object obj2, Object obj3) {
        this.taskKind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Builds a kind-20 task that executes the request with the flag true.
     */
    public TaskRunner3(SessionSetup sessionSetup, Request request, SessionResolver resolver) {
        this.taskKind = 20;
        Map<String, String> map = Collections.EMPTY_MAP;
        this.first = sessionSetup;
        this.second = request;
        this.third = resolver;
    }

    /**
     * Builds a kind-23 task, storing the error in first, the emitter in second and the message in
     * third.
     */
    public TaskRunner3(EncoderCallback emitter, int i, String message, Throwable error) {
        this.taskKind = 23;
        this.second = emitter;
        this.third = message;
        this.first = error;
    }

    /**
     * Builds a kind-29 task that falls to the default branch. The completion goes into second and
     * the writes into third, the reverse of their parameter order.
     */
    public TaskRunner3(Pipeline pipeline, List writes, TaskCompletionSource completion) {
        this.taskKind = 29;
        this.first = pipeline;
        this.third = writes;
        this.second = completion;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw rethrow(...), and the method never returns
        // normally.
        throw (T) thrown;
    }
}
