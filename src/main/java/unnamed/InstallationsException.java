package unnamed;

import com.google.firebase.installations.FirebaseInstallationsException;

/** A failure of the installations code; with no message, the app's Firebase config is bad. */
public final class InstallationsException extends FirebaseInstallationsException {
    public InstallationsException() {
        super("Firebase Installations failed: the app's Firebase config is not valid.", Status.BAD_CONFIG);
    }

    public InstallationsException(String message, Status status) {
        super(message, status);
    }
}
