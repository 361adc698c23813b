/*
 * Shows a pending option dialog only while the React host is resumed, and tears it down on pause
 * or destroy. The lifecycle callbacks update isResumed and call showDialog, which checks every
 * precondition before it takes the single pending request. Dialog colours come from a light/dark
 * pair when set, else from built-in defaults. A failure while building or showing the dialog is
 * passed to the request's error callback at most once.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SystemBarStyleManager implements LifecycleEventListener {
    /**
     * Weak, so this listener does not keep the application context alive.
     */
    public final WeakReference contextRef;
    public PendingDialogRequest request;
    public boolean isEnabled;
    public boolean isResumed;
    public boolean isDismissed;
    public OptionDialog dialog;
    /**
     * First element holds the light-mode colours and second the dark-mode ones; null means the
     * built-in defaults are used.
     */
    public Pair colors;

    public SystemBarStyleManager(ReactApplicationContext reactApplicationContext) {
        reactApplicationContext.getClass();
        this.contextRef = new WeakReference<>(reactApplicationContext);
    }

    /**
     * Pausing dismisses any visible dialog but leaves any still-pending request, so a later resume
     * can show it.
     */
    public final void onHostPause() {
        this.isResumed = false;
        OptionDialog optionDialog = this.dialog;
        if (optionDialog != null) {
            optionDialog.forceDismiss();
        }
        this.dialog = null;
    }

    public final void onHostResume() {
        this.isResumed = true;
        showDialog();
    }

    /**
     * The request is detached before the dialog is dismissed and then completed with -1, so it
     * cannot be shown again after destroy.
     */
    public final void onHostDestroy() {
        this.isResumed = false;
        PendingDialogRequest pending = this.request;
        this.request = null;
        OptionDialog optionDialog = this.dialog;
        if (optionDialog != null) {
            optionDialog.forceDismiss();
        }
        this.dialog = null;
        if (pending != null) {
            pending.complete(-1);
        }
    }

    public final void showDialog() {
        // Each guard returns without touching the request, so it stays pending until every
        // condition holds on a later resume.
        if (!this.isResumed || this.isDismissed) {
            return;
        }
        ReactApplicationContext reactApplicationContext = (ReactApplicationContext) this.contextRef.get();
        if (reactApplicationContext == null || reactApplicationContext.getLifecycleState() != LifecycleState.RESUMED) {
            return;
        }
        Activity currentActivity = reactApplicationContext.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            return;
        }
        PendingDialogRequest pending = this.request;
        if (pending == null) {
            return;
        }
        // The request is cleared before the dialog is built, so each request is shown at most
        // once, even if showing it fails.
        this.request = null;
        // Masks the Configuration uiMode fields: night mode is (uiMode & UI_MODE_NIGHT_MASK) ==
        // UI_MODE_NIGHT_YES, and television is (uiMode & UI_MODE_TYPE_MASK) ==
        // UI_MODE_TYPE_TELEVISION.
        boolean isDarkMode = (currentActivity.getResources().getConfiguration().uiMode & 48) == 32;
        boolean isTelevision = (currentActivity.getResources().getConfiguration().uiMode & 15) == 4;
        Pair colors = this.colors;
        DialogColors dialogColors = colors != null ? (DialogColors) (isDarkMode ? colors.getSecond() : colors.getFirst()) : null;
        if (dialogColors == null) {
            dialogColors = new DialogColors(Color.parseColor(isDarkMode ? "" : ""), Color.parseColor(!isDarkMode ? "" : ""), Color.parseColor(isDarkMode ? "" : ""), Color.parseColor(isDarkMode ? "" : ""), Color.parseColor(isDarkMode ? "" : ""), Color.parseColor(""), -1, Color.parseColor(isDarkMode ? "" : ""), Color.parseColor(isDarkMode ? "" : ""));
        }
        try {
            // The holder is created before the dialog and filled in right after, so the callback
            // built now can reach the dialog it belongs to.
            ErrorHolder errorHolder = new ErrorHolder(0);
            OptionDialog optionDialog = new OptionDialog(currentActivity, (DialogParams) pending.params, dialogColors, isTelevision, new CallbackDispatcher2(3, this, errorHolder, pending));
            errorHolder.value = optionDialog;
            this.dialog = optionDialog;
            optionDialog.show();
        } catch (Exception e) {
            OptionDialog current = this.dialog;
            if (current != null) {
                current.forceDismiss();
            }
            this.dialog = null;
            // The finished flag stops the error callback from running if the request was already
            // settled.
            if (pending.finished) {
                return;
            }
            pending.finished = true;
            Function1 function1 = (Function1) pending.onError;
            function1.invoke(e);
        }
    }
}
