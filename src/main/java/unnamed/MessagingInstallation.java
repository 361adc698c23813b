package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Messaging's link to the app's Firebase installation. recreateInstallation drops the installation
 * id held in memory (its cache file is deleted by the caller) and answers the new one, with no
 * token: there is no server here to issue one.
 */
public final class MessagingInstallation {
    public final InstallationStore installation;

    public MessagingInstallation(InstallationStore installation) {
        this.installation = installation;
    }

    public Task<InstallationResult> recreateInstallation() {
        if (installation instanceof InstallationHolder) {
            ((InstallationHolder) installation).reset();
        }
        return installation.getId().continueWith(task -> new InstallationResult(task.getResult(), null));
    }
}
