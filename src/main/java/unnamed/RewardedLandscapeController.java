/*
 * Shows a dialog over an Activity that is forced into landscape, and settles a React Native
 * promise once the layout really is landscape. checkReady runs on the main thread and polls
 * isLandscapeReady. It then resolves the promise, closes the dialog after a timeout, or reposts
 * itself. closeDialog tears the session down: it clears the pending reservation, removes the
 * timeout runnable, unregisters the lifecycle callbacks, dismisses the dialog, restores the
 * earlier orientation and rejects any promise still waiting. activeDialog, isPresenting and
 * pendingState.current are the state these methods share.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

public final class RewardedLandscapeController {
    public final Application application;
    public final LifecycleCallbackAdapter lifecycleCallbacks;
    public final Handler mainHandler;
    public final ReactApplicationContext reactContext;
    public final RefreshRunnable timeoutRunnable;
    public final LandscapeReservations pendingState;
    /**
     * The session on screen. closeDialog acts only on this session and clears it; checkReady reads
     * it each time it runs.
     */
    public DialogSession activeDialog;
    /**
     * While this is true, isLandscapeReady answers false.
     */
    public boolean isPresenting;

    /** How long a shown dialog may take to become ready in landscape before it is given up. */
    private static final long READY_TIMEOUT_MS = 5000L;
    /** How often readiness is checked again while waiting. */
    private static final long READY_POLL_MS = 50L;

    /** Posted once a dialog is shown: checks readiness until it settles (see checkReady). */
    public final Runnable readyCheck = this::checkReady;

    public RewardedLandscapeController(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        // Bound to the main looper, so readyCheck and the timeout runnable run on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingState = new LandscapeReservations();
        Context applicationContext = reactContext.getApplicationContext();
        // The application context must be an Application, or construction throws
        // ClassCastException; closeDialog uses it to unregister the lifecycle callbacks.
        this.application = (Application) applicationContext;
        this.lifecycleCallbacks = new LifecycleCallbackAdapter(this, 1);
        this.timeoutRunnable = new RefreshRunnable(this, 18);
    }

    /**
     * Calls Errors.fail with "Check failed." whenever the current thread's looper is not the main
     * looper.
     */
    public static void assertMainThread() {
        if (!ObjectEquality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Errors.fail("Check failed.");
        }
    }

    public final boolean closeDialog(DialogSession session) {
        // Returns true only when this session is active, its request id matches the pending
        // reservation, the dialog no longer shows after dismiss, and restoring the orientation
        // threw nothing. If either of the first two checks fails, nothing is changed.
        if (this.activeDialog != session) {
            return false;
        }
        PresentationRequest request = (PresentationRequest) session.request;
        Dialog dialog = (Dialog) session.dialog;
        Activity activity = (Activity) session.activity;
        String id = request.id;
        PresentationRequest pending = (PresentationRequest) this.pendingState.current;
        if (pending == null || !pending.id.equals(id)) {
            return false;
        }
        // Shared state is cleared before the dismiss, so even if a later step fails the controller
        // is left with no active session.
        this.pendingState.current = null;
        this.mainHandler.removeCallbacks(this.timeoutRunnable);
        this.activeDialog = null;
        this.application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        Object dismissResult;
        // An exception from dismiss is caught and counted as "not dismissed" instead of
        // propagating.
        try {
            dialog.dismiss();
            dismissResult = !dialog.isShowing();
        } catch (Throwable e) {
            dismissResult = new ResultFailure(e);
        }
        if (dismissResult instanceof ResultFailure) {
            dismissResult = Boolean.FALSE;
        }
        boolean dismissed = (Boolean) dismissResult;
        Object restoreResult;
        try {
            // A finishing or destroyed activity is left alone, and that still counts as a
            // successful restore.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                int requestedOrientation = activity.getRequestedOrientation();
                // When no earlier orientation was recorded this is null, and nothing is set.
                Number orientation = request.previousOrientation;
                // Only restore while the forced landscape (6) is still applied
                if (requestedOrientation != 6) {
                    orientation = null;
                }
                if (orientation != null) {
                    activity.setRequestedOrientation(orientation.intValue());
                }
            }
            restoreResult = UnitValue.INSTANCE;
        } catch (Throwable e) {
            restoreResult = new ResultFailure(e);
        }
        boolean restoreFailed = restoreResult instanceof ResultFailure;
        // If checkReady already resolved the promise, it is null here, so closing only rejects a
        // promise that nobody has settled.
        Promise promise = (Promise) session.promise;
        if (promise != null) {
            promise.reject("E_REWARDED_LANDSCAPE_UNAVAILABLE", "E_REWARDED_LANDSCAPE_UNAVAILABLE");
        }
        session.promise = null;
        // For example, if dismiss succeeds but setRequestedOrientation throws, the result is
        // false, yet the session is still torn down and the promise rejected.
        return dismissed && !restoreFailed;
    }

    public static boolean isInMultiWindowOrPip(Activity activity) {
        // Picture-in-picture is only queried from API 26; on older versions only multi-window mode
        // counts.
        return activity.isInMultiWindowMode() || (Build.VERSION.SDK_INT >= 26 && activity.isInPictureInPictureMode());
    }

    public final boolean isLandscapeReady(DialogSession session) {
        Activity activity = (Activity) session.activity;
        Dialog dialog = (Dialog) session.dialog;
        View container = (FrameLayout) session.container;
        if (!this.isPresenting && !activity.isFinishing() && !activity.isDestroyed() && activity.getRequestedOrientation() == 6) {
            View decorView = activity.getWindow().getDecorView();
            // 2 is Configuration's landscape orientation value.
            boolean isLandscape = activity.getResources().getConfiguration().orientation == 2;
            int width = decorView.getWidth();
            int height = decorView.getHeight();
            int containerWidth = container.getWidth();
            int containerHeight = container.getHeight();
            boolean isAttached = dialog.isShowing() && container.isAttachedToWindow();
            Window window = dialog.getWindow();
            View dialogDecorView;
            boolean hasFocus = window != null && (dialogDecorView = window.getDecorView()) != null && dialogDecorView.hasWindowFocus();
            String id = ((PresentationRequest) session.request).id;
            PresentationRequest pending = (PresentationRequest) this.pendingState.current;
            boolean isPending = ObjectEquality.areEqual(pending != null ? pending.id : null, id);
            boolean inMultiWindow = isInMultiWindowOrPip(activity);
            // Every condition must hold. A 1920x1080 decor view with a 1920x1080 container passes
            // the size checks. A zero height, a portrait-shaped container, a dialog without window
            // focus, or a request that is no longer pending each makes the answer false.
            if (isLandscape && width > height && height > 0 && containerWidth > containerHeight && containerHeight > 0 && isAttached && hasFocus && isPending
                    && !inMultiWindow) {
                return true;
            }
        }
        return false;
    }

    /**
     * Settles the active dialog's promise with true once the dialog is ready in landscape. Until
     * then it checks again every READY_POLL_MS; a dialog still not ready READY_TIMEOUT_MS after it
     * was shown is closed, which rejects the promise. Does nothing once no promise waits.
     */
    public final void checkReady() {
        assertMainThread();
        DialogSession session = this.activeDialog;
        if (session == null || session.promise == null) {
            return;
        }
        if (isLandscapeReady(session)) {
            Promise promise = session.promise;
            // Cleared before resolving, so a later closeDialog does not also reject the same
            // promise.
            session.promise = null;
            promise.resolve(true);
            return;
        }
        // Measured from the session's shown time. A dialog shown at 10000 ms uptime is given up at
        // the first check at or after 15000 ms.
        if (SystemClock.uptimeMillis() - session.shownAtUptimeMs >= READY_TIMEOUT_MS) {
            closeDialog(session);
            return;
        }
        // After closeDialog clears activeDialog, a check that is already posted finds no session
        // and returns, so polling stops without being removed.
        this.mainHandler.postDelayed(this.readyCheck, READY_POLL_MS);
    }
}
