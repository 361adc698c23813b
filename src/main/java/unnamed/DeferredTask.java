/*
 * Wraps one of several small deferred actions as a Runnable. Each instance stores a selector, a
 * payload and a flag, and run picks the branch for the selector and applies the flag to the
 * payload. Most branches forward the flag to a single setter or event call on the payload. Branch
 * 0 is the larger one: it looks up the latest pending update, downloads it into update.apk under
 * the update directory unless an existing file already matches its digest, verifies it, publishes
 * an UpdateState and may post an InstallTask. Whatever branch 0 does, it ends by releasing
 * UpdateManager.throttle and posting a SignalTask to the main handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.camera.video.internal.audio.AudioSource;
import androidx.core.view.WindowCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.devsupport.DebugOverlayController;
import com.facebook.react.modules.core.JavaTimerManager;
import com.facebook.react.views.view.WindowUtilKt;
import com.swmansion.rnscreens.ScreenFragment;

import java.io.File;
import java.io.IOException;

/**
 * The behaviour is chosen by kind. payload is cast to the type that kind expects, so a mismatched
 * payload fails with ClassCastException. Any kind outside 0 to 11 sets the decor fit of an
 * activity's window, as the keyboard insets manager does.
 */
public final class DeferredTask implements Runnable {
    /**
     * Selects the branch that run executes, and is fixed at construction; the Context2 constructor
     * always sets it to 11.
     */
    public final int kind;
    public final Object payload;
    /**
     * Its meaning differs per branch: in branch 0 a true value stops at reporting an available
     * update, and in branch 8 it chooses appear over will-appear.
     */
    public final boolean enabled;

    /**
     * Fixes kind at 11, so the Context2 payload always reaches the branch that casts to Context2.
     */
    public DeferredTask(Context2 payload, IOException error, boolean enabled) {
        this.kind = 11;
        this.payload = payload;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                boolean enabled = this.enabled;
                Context context = (Context) this.payload;
                Handler handler = UpdateManager.mainHandler;
                // Starts equal to the flag, but is forced to true for the single retry after a
                // missing download.
                boolean forceCheck = enabled;
                try {
                    int attempt = 0;
                    // Runs at most twice, because attempt grows only on the first 404 or 410 and
                    // every other path returns or throws out of the iteration.
                    while (attempt < 2) {
                        try {
                            PendingUpdate pendingUpdate = UpdateManager.getLatestUpdate(context, forceCheck);
                            File file = new File(UpdateManager.getUpdateDir(context), "update.apk");
                            if (pendingUpdate != null) {
                                // A file already on disk whose digest matches the pending update
                                // skips the download and goes straight to verification.
                                if (!ApkVerifier.matchesDigest(file, pendingUpdate)) {
                                    // With the flag set, a missing or mismatched file is only
                                    // reported as AVAILABLE; nothing is downloaded, and the
                                    // finally block still runs.
                                    if (enabled) {
                                        UpdateManager.setUpdateState(new UpdateState(UpdateStatus.AVAILABLE, pendingUpdate, 4, 0));
                                        return;
                                    }
                                    try {
                                        UpdateManager.downloadUpdate(pendingUpdate, context, file);
                                    } catch (RetryException retryException) {
                                        // A missing download is retried once with a forced check.
                                        int statusCode = retryException.code;
                                        // Example: a 404 on attempt 0 sets attempt to 1, forces
                                        // the check and loops again; a second 404, or any other
                                        // code at any time, is rethrown and caught below as an
                                        // ERROR state.
                                        if ((statusCode != 404 && statusCode != 410) || attempt != 0) {
                                            throw retryException;
                                        }
                                        attempt++;
                                        forceCheck = true;
                                        continue;
                                    }
                                }
                                // If verification throws, the catch below reports ERROR and
                                // availableUpdate is left unchanged.
                                UpdateManager.verifyApk(pendingUpdate, context, file);
                                UpdateManager.availableUpdate = pendingUpdate;
                                UpdateManager.setUpdateState(new UpdateState(UpdateStatus.READY, pendingUpdate, 4, 0));
                                // Installation starts only when the flag is clear, and it is
                                // posted to the main handler rather than run on this thread.
                                if (!enabled) {
                                    UpdateManager.mainHandler.post(new InstallTask(context, pendingUpdate, 1));
                                    return;
                                }
                                return;
                            }
                            // No pending update means any leftover update.apk is stale, so it is
                            // removed before CURRENT is reported.
                            file.delete();
                            UpdateManager.setUpdateState(new UpdateState(UpdateStatus.CURRENT, null, 6, 0));
                            return;
                        } catch (Exception exception) {
                            UpdateManager.setUpdateState(new UpdateState(UpdateStatus.ERROR, null, 6, 0));
                            return;
                        }
                    }
                } finally {
                    // Runs on every exit from the branch, so the throttle is released and
                    // SignalTask(2) is posted even after an error or an early return.
                    UpdateManager.throttle.release();
                    UpdateManager.mainHandler.post(new SignalTask(2));
                }
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher pair = (AudioRendererEventListener.EventDispatcher) this.payload;
                boolean enabled2 = this.enabled;
                pair.skipSilenceEnabledChanged(enabled2);
                return;
            case 2:
                AudioSource.AudioSourceCallback holder = (AudioSource.AudioSourceCallback) this.payload;
                boolean silenced = this.enabled;
                holder.onSilenceStateChanged(silenced);
                return;
            case 3:
                boolean ignore = this.enabled;
                AudioSource cache2 = (AudioSource) this.payload;
                // The flag is stored in every state, but a refresh runs only when the source is
                // started.
                cache2.mute(ignore);
                return;
            case 4:
                boolean enabled3 = this.enabled;
                DebugOverlayController overlay = (DebugOverlayController) this.payload;
                // An existing view is kept, so enabling twice adds one view. Without overlay
                // permission nothing is added, so the task must run again after permission is
                // granted. Disabling clears the view so a later enable creates a fresh one.
                overlay.setFpsDebugViewVisible(enabled3);
                return;
            case 5:
                Pipeline pipeline = (Pipeline) this.payload;
                boolean value = this.enabled;
                ((QueryEngine) ((Stage) pipeline.stage).settings).enabled = value;
                return;
            case 6:
                JavaTimerManager javaTimerManager = (JavaTimerManager) this.payload;
                boolean shouldSendIdleEvents = this.enabled;
                javaTimerManager.setSendIdleEvents(shouldSendIdleEvents);
                return;
            case 7:
                boolean createContextIfAbsent = this.enabled;
                ReactInstanceManager reactHost = (ReactInstanceManager) this.payload;
                // With the flag set the task returns at once. Otherwise it recreates the context
                // from the bundle loader; at most one creation thread is started.
                if (createContextIfAbsent) {
                    return;
                }
                UiThreadUtil.assertOnUiThread();
                reactHost.recreateReactContextInBackground();
                return;
            case 8:
                boolean animated = this.enabled;
                ScreenFragment screenFragment = (ScreenFragment) this.payload;
                // The flag picks the end of the transition: true reports DID_APPEAR at progress
                // 1.0, and false reports WILL_APPEAR at progress 0.0.
                if (animated) {
                    screenFragment.dispatchLifecycleEvent(ScreenFragment.ScreenLifecycleEvent.DID_APPEAR, screenFragment);
                    screenFragment.dispatchTransitionProgressEvent(1.0f, false);
                    return;
                } else {
                    screenFragment.dispatchLifecycleEvent(ScreenFragment.ScreenLifecycleEvent.WILL_APPEAR, screenFragment);
                    screenFragment.dispatchTransitionProgressEvent(0.0f, false);
                    return;
                }
            case 9:
                boolean enabled4 = this.enabled;
                Tracker tracker = (Tracker) ((TrackNamesHolder) this.payload).tracker;
                // The flag toggles the tracker in either direction, passing the same argument 1
                // both ways.
                if (enabled4) {
                    tracker.enable(1);
                    return;
                } else {
                    tracker.disable(1);
                    return;
                }
            case 10:
                WindowUtilKt.setStatusBarVisibility(((Activity) this.payload).getWindow(), this.enabled);
                return;
            case 11:
                Context2 holder4 = (Context2) this.payload;
                boolean enabled5 = this.enabled;
                Holder3 holder5 = (Holder3) ((Wrapper3) holder4.owner).holder;
                // Throws NullPointerException here when holder5 is null, before controller is
                // read.
                holder5.getClass();
                Controller controller = (Controller) holder5.controller;
                // The state check runs before anything else, whichever way the flag is set.
                Asserts.check(controller.state);
                // The controller is started only when the flag is set and it has no current value;
                // otherwise the task does nothing more.
                if (enabled5 && controller.current == null) {
                    controller.start();
                    return;
                }
                return;
            default:
                // The keyboard insets manager's decor update, on the activity whose window it
                // watches: whether the decor fits the system windows.
                WindowCompat.setDecorFitsSystemWindows(((Activity) this.payload).getWindow(), this.enabled);
                return;
        }
    }

    /**
     * Accepts any kind, so the caller must pass a payload of the type that kind's branch casts to.
     */
    public DeferredTask(Object payload, boolean enabled, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
    }

    /**
     * Stores the same fields as the constructor above with the flag first; both argument orders
     * produce identical tasks.
     */
    public DeferredTask(boolean enabled, Object payload, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.payload = payload;
    }
}
