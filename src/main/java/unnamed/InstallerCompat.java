package unnamed;

import android.content.pm.PackageInstaller;

/**
 * PackageInstaller options that only exist on newer platforms, kept apart so older platforms never
 * load the calls.
 */
public final class InstallerCompat {
    private InstallerCompat() {
    }

    /**
     * API 31+: the session may finish without asking the user when the platform allows it (the app
     * updates itself and is its own installer); otherwise the installer still asks through
     * STATUS_PENDING_USER_ACTION.
     */
    public static void applyApi31Options(PackageInstaller.SessionParams params) {
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
    }
}
