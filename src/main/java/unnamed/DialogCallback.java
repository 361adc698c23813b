package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An action of the update dialog, run for the activity that shows it with the state the dialog
 * shows; kind tells which. Kind 0 installs the ready update, kind 1 checks for a newer version or,
 * once one is announced, downloads it.
 */
public final class DialogCallback implements Function1<UpdateState, Unit> {
    public final Activity activity;
    public final int kind;

    public DialogCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(UpdateState state) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0: {
                PendingUpdate update = state.update;
                if (update == null) {
                    return Unit.INSTANCE;
                }
                if (UpdateManager.canInstallUnknownApps(activity)) {
                    UpdateManager.installUpdate(activity, update);
                    return Unit.INSTANCE;
                }
                // The user first grants this app the right to install packages. Back in
                // MainActivity.onResume, the install starts once it is granted; otherwise the
                // dialog opens again.
                UpdateManager.checkScheduled = true;
                UpdateManager.dialogShown = true;
                try {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + activity.getPackageName())));
                } catch (ActivityNotFoundException notFound) {
                    // No settings screen to send the user to: the dialog stays as it is.
                    UpdateManager.checkScheduled = false;
                    UpdateManager.dialogShown = false;
                }
                return Unit.INSTANCE;
            }
            case 1:
                // A check asked for by the user reads the feed now and stops at AVAILABLE; the
                // check that follows reuses that manifest, downloads the package and installs it.
                UpdateManager.checkForUpdates(activity.getApplicationContext(), state.status != UpdateStatus.AVAILABLE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action for kind " + this.kind);
        }
    }
}
