package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Promise;

/**
 * A dialog shown over an activity for one presentation request. The promise stays set until the
 * request is settled; it is then cleared so it is never settled twice.
 */
public final class DialogSession {
    public final PresentationRequest request;
    public final Activity activity;
    public final Dialog dialog;
    public final FrameLayout container;
    public Promise promise;
    /** SystemClock.uptimeMillis() when the dialog was shown. */
    public final long shownAtUptimeMs;

    public DialogSession(PresentationRequest request, Activity activity, Dialog dialog, FrameLayout container, Promise promise) {
        this(request, activity, dialog, container, promise, SystemClock.uptimeMillis());
    }

    public DialogSession(PresentationRequest request, Activity activity, Dialog dialog, FrameLayout container, Promise promise,
            long shownAtUptimeMs) {
        this.shownAtUptimeMs = shownAtUptimeMs;
        this.request = request;
        this.activity = activity;
        this.dialog = dialog;
        this.container = container;
        this.promise = promise;
    }
}
