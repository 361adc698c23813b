/*
 * Packs one of many small deferred actions into a Runnable: kind picks the branch in run, payload
 * is cast to that branch's target type, and the boolean enabled is the branch's only argument.
 * Kind 0 checks for an update and may download, verify and publish an APK; on every exit it
 * releases UpdateManager.throttle and posts a SignalTask. Other kinds set a flag on their target
 * (some act only when it changes), show or remove an overlay window, start React context creation
 * on a new thread, report screen appearance, or enable and disable tracking. The first constructor
 * always yields kind 11; the other two differ only in argument order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.core.JavaTimerManager;
import com.facebook.react.modules.statusbar.StatusBarModule;
import com.swmansion.reanimated.keyboard.WindowsInsetsManager;
import com.swmansion.rnscreens.ScreenFragment;

import java.io.File;
import java.io.IOException;

public final class DeferredTask implements Runnable {
    /**
     * Kinds 0 through 11 have their own case in run; any other value, including a negative one,
     * falls to the default WindowsInsetsManager branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a payload that does not match its kind fails
     * with ClassCastException when run is called.
     */
    public final Object payload;
    /**
     * Its meaning depends on kind: notify-only mode for updates, a toggle value, a silenced or
     * ignore flag, whether the overlay is shown, or whether the screen appearance is animated.
     */
    public final boolean enabled;

    /**
     * Always builds a kind 11 task, whose branch reads payload as a Context2.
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
                // The check starts forced only in enabled mode; the single retry below switches it
                // to forced either way.
                boolean forceCheck = enabled;
                try {
                    int attempt = 0;
                    // At most two passes run, because attempt reaches 1 only after a 404 or 410 on
                    // the first download, and every other path returns or rethrows.
                    while (attempt < 2) {
                        try {
                            PendingUpdate pendingUpdate = UpdateManager.getLatestUpdate(context, forceCheck);
                            // The APK path is fixed, so a file left by an earlier run is reused
                            // whenever ApkVerifier accepts it for this update.
                            File file = new File(UpdateManager.getUpdateDir(context), "update.apk");
                            if (pendingUpdate != null) {
                                if (!ApkVerifier.isValid(file, pendingUpdate)) {
                                    // In enabled mode an update whose file does not validate is
                                    // only announced as AVAILABLE, and nothing is downloaded.
                                    if (enabled) {
                                        UpdateManager.setUpdateState(new UpdateState(UpdateStatus.AVAILABLE, pendingUpdate, 4, 0));
                                        return;
                                    }
                                    try {
                                        UpdateManager.downloadUpdate(pendingUpdate, context, file);
                                    } catch (RetryException retryException) {
                                        // A missing download is retried once with a forced check.
                                        int statusCode = retryException.statusCode;
                                        // For example, a 404 on the first pass sets attempt to 1
                                        // and repeats the lookup with a forced check, while a 500
                                        // or a second 404 is rethrown to the handler below.
                                        if ((statusCode != 404 && statusCode != 410) || attempt != 0) {
                                            throw retryException;
                                        }
                                        attempt++;
                                        forceCheck = true;
                                        continue;
                                    }
                                }
                                // If verification throws, the catch below reports ERROR and
                                // availableUpdate keeps its previous value.
                                UpdateManager.verifyApk(pendingUpdate, context, file);
                                UpdateManager.availableUpdate = pendingUpdate;
                                UpdateManager.setUpdateState(new UpdateState(UpdateStatus.READY, pendingUpdate, 4, 0));
                                // Only non-enabled runs go on to install, by posting an
                                // InstallTask to the main handler; enabled runs stop at READY.
                                if (!enabled) {
                                    UpdateManager.mainHandler.post(new InstallTask(context, pendingUpdate, 1));
                                    return;
                                }
                                return;
                            }
                            // With no pending update, any stale APK is deleted before reporting
                            // CURRENT.
                            file.delete();
                            UpdateManager.setUpdateState(new UpdateState(UpdateStatus.CURRENT, null, 6, 0));
                            return;
                        } catch (Exception exception) {
                            // Any Exception from lookup, download, verification or a rethrown
                            // retry ends the task in the ERROR state.
                            UpdateManager.setUpdateState(new UpdateState(UpdateStatus.ERROR, null, 6, 0));
                            return;
                        }
                    }
                } finally {
                    // The finally block runs on every return above, so the throttle is released
                    // and the SignalTask is posted exactly once per run.
                    UpdateManager.throttle.release();
                    UpdateManager.mainHandler.post(new SignalTask(2));
                }
                return;
            case 1:
                Pair2 pair = (Pair2) this.payload;
                boolean enabled2 = this.enabled;
                Binding binding = (Binding) pair.target;
                String tag = Tags.TAG;
                MediaPlayerInstance player = ((Wrapper) binding).player;
                // Event 23 goes out only on a real change, so repeating the same value sends
                // nothing.
                if (player.toggleState != enabled2) {
                    player.toggleState = enabled2;
                    player.listeners.sendEvent(23, new Change(enabled2, 1));
                    return;
                }
                return;
            case 2:
                Holder2 holder = (Holder2) this.payload;
                boolean silenced = this.enabled;
                Recorder recorder = (Recorder) holder.owner;
                // Listeners are notified only on a transition; a repeated value is just logged.
                if (recorder.audioSourceSilenced != silenced) {
                    recorder.audioSourceSilenced = silenced;
                    recorder.notifyStateChanged(true);
                    return;
                } else {
                    DebugLog.log("Recorder", "Audio source silenced transitions to the same state " + silenced);
                    return;
                }
            case 3:
                TaggedHolder3 holder2 = (TaggedHolder3) this.payload;
                boolean ignore = this.enabled;
                Cache2 cache2 = (Cache2) holder2.target;
                // The flag is stored unconditionally, but a refresh happens only while the cache's
                // state is 2.
                cache2.disabled = ignore;
                if (cache2.state == 2) {
                    cache2.refresh();
                    return;
                }
                return;
            case 4:
                boolean enabled3 = this.enabled;
                Overlay overlay = (Overlay) this.payload;
                WindowManager windowManager = (WindowManager) overlay.windowManager;
                if (enabled3) {
                    if (((OverlayView) overlay.view) == null) {
                        ReactContext context2 = (ReactContext) overlay.context;
                        // Without overlay permission the method logs and returns with view still
                        // null, so a later enable can try again.
                        if (!Settings.canDrawOverlays(context2)) {
                            Logger2.log("ReactNative", "Wait for overlay permission to be set");
                            return;
                        }
                        overlay.view = new OverlayView(context2);
                        // Width and height of -1 (MATCH_PARENT) cover the screen; flags 24 are
                        // FLAG_NOT_FOCUSABLE plus FLAG_NOT_TOUCHABLE, and -3 is
                        // PixelFormat.TRANSLUCENT.
                        WindowManager.LayoutParams w = new WindowManager.LayoutParams(-1, -1, WindowTypes.OVERLAY, 24, -3);
                        windowManager.addView((OverlayView) overlay.view, w);
                        return;
                    }
                }
                // Enabling while a view already exists, or disabling while none exists, does
                // nothing.
                if (!enabled3 && ((OverlayView) overlay.view) != null) {
                    ((OverlayView) overlay.view).removeAllViews();
                    windowManager.removeView((OverlayView) overlay.view);
                    overlay.view = null;
                    return;
                }
                return;
            case 5:
                Pipeline pipeline = (Pipeline) this.payload;
                boolean value = this.enabled;
                ((Settings2) ((Stage) pipeline.stage).settings).enabled = value;
                return;
            case 6:
                JavaTimerManager javaTimerManager = (JavaTimerManager) this.payload;
                boolean shouldSendIdleEvents = this.enabled;
                // U0 records which of c.b or c.d last ran for IDLE_EVENT, so repeated calls with
                // the same flag do nothing; the lock on f serializes these changes.
                synchronized (javaTimerManager.f) {
                    if (!shouldSendIdleEvents) {
                        if (javaTimerManager.U0) {
                            javaTimerManager.c.d(FrameCallbackType.IDLE_EVENT, javaTimerManager.Y);
                            javaTimerManager.U0 = false;
                        }
                    } else if (!javaTimerManager.U0) {
                        javaTimerManager.c.b(FrameCallbackType.IDLE_EVENT, javaTimerManager.Y);
                        javaTimerManager.U0 = true;
                    }
                }
                return;
            case 7:
                TaggedHolder3 holder3 = (TaggedHolder3) this.payload;
                boolean createContextIfAbsent = this.enabled;
                ReactHost2 reactHost = (ReactHost2) holder3.target;
                Queue queue = reactHost.queue;
                // With createContextIfAbsent set, the branch only null-checks the queue through
                // getClass and stops.
                if (createContextIfAbsent) {
                    queue.getClass();
                    return;
                }
                queue.getClass();
                Logger2.log(ReactHost2.TAG, "ReactInstanceManager.recreateReactContextInBackgroundFromBundleLoader()");
                PrinterRegistry.printer.getClass();
                JavaScriptExecutorFactory jsExecutorFactory = reactHost.jsExecutorFactory;
                JSBundleLoader jSBundleLoader = reactHost.bundleLoader;
                Logger2.log("ReactNative", "ReactInstanceManager.recreateReactContextInBackground()");
                UiThreadUtil.assertOnUiThread();
                Loader loader = new Loader(jsExecutorFactory, jSBundleLoader);
                // A new creation thread starts only when none is recorded; otherwise the freshly
                // built Loader is dropped.
                if (reactHost.createContextThread == null) {
                    Logger2.log("ReactNative", "ReactInstanceManager.runCreateReactContextOnNewThread()");
                    UiThreadUtil.assertOnUiThread();
                    ReactMarkerConstants reactMarkerConstants = ReactMarkerConstants.REACT_BRIDGE_LOADING_START;
                    ReactMarker.logMarker(reactMarkerConstants);
                    // The empty blocks take and release stateLock, then contextLock, in that
                    // order, before the thread is created.
                    synchronized (reactHost.stateLock) {
                        synchronized (reactHost.contextLock) {
                        }
                    }
                    // Context creation itself runs in Runner kind 14 on a thread named
                    // create_react_context, away from the UI thread asserted above.
                    reactHost.createContextThread = new Thread(null, new Runner(14, reactHost, loader), "create_react_context");
                    ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_START);
                    reactHost.createContextThread.start();
                    return;
                }
                return;
            case 8:
                boolean animated = this.enabled;
                ScreenFragment screenFragment = (ScreenFragment) this.payload;
                // Animated means the appearance has finished (DID_APPEAR with 1.0f); otherwise
                // WILL_APPEAR is sent with 0.0f.
                if (animated) {
                    screenFragment.U(AppearanceEvent.DID_APPEAR, screenFragment);
                    screenFragment.V(1.0f, false);
                    return;
                } else {
                    screenFragment.U(AppearanceEvent.WILL_APPEAR, screenFragment);
                    screenFragment.V(0.0f, false);
                    return;
                }
            case 9:
                boolean enabled4 = this.enabled;
                Tracker tracker = (Tracker) ((TrackNamesHolder) this.payload).tracker;
                if (enabled4) {
                    tracker.enable(1);
                    return;
                } else {
                    tracker.disable(1);
                    return;
                }
            case 10:
                StatusBarModule.b((Activity) this.payload, this.enabled);
                return;
            case 11:
                Context2 holder4 = (Context2) this.payload;
                boolean enabled5 = this.enabled;
                Holder3 holder5 = (Holder3) ((Wrapper3) holder4.owner).holder;
                holder5.getClass();
                Controller controller = (Controller) holder5.controller;
                // The controller's state is asserted first, and start runs only when enabled and
                // no current item exists.
                Asserts.check(controller.state);
                if (enabled5 && controller.current == null) {
                    controller.start();
                    return;
                }
                return;
            default:
                // Reached for any kind outside 0 through 11.
                WindowsInsetsManager.a((WindowsInsetsManager) this.payload, this.enabled);
                return;
        }
    }

    /**
     * Same fields as the next constructor, with the arguments in a different order.
     */
    public DeferredTask(Object payload, boolean enabled, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
    }

    public DeferredTask(boolean enabled, Object payload, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.payload = payload;
    }
}
