package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that hand the moments its owner cares about to the owner.
 * {@link #kind} selects the owner: 1 is a {@link RewardedLandscapeController}, whose open dialog
 * is closed once the activity under it stops or is destroyed.
 */
public final class LifecycleCallbackAdapter implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final Object owner;

    public LifecycleCallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Called when the activity leaves the screen for good or for now. */
    public final void onActivityLeft(Activity activity) {
        switch (this.kind) {
            case 1: {
                RewardedLandscapeController controller = (RewardedLandscapeController) this.owner;
                DialogSession session = controller.activeDialog;
                // Only the activity that hosts the open dialog matters; others come and go.
                if (session != null && session.activity == activity) {
                    controller.closeDialog(session);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown lifecycle owner kind " + this.kind);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        onActivityLeft(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        onActivityLeft(activity);
    }

    // Creation, start, resume, pause and state saving leave an open dialog in place.
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
