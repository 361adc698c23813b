package unnamed;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * The app's stored installation: its id (fid) and status, 1 attempt migration, 2 not generated,
 * 3 unregistered, 4 registered, 5 registration error.
 */
public final class InstallationEntry {
    public final PersistedInstallationEntry entry;
    public final int status;
    public final String fid;

    public InstallationEntry(PersistedInstallationEntry entry) {
        this.entry = entry;
        this.status = entry.getRegistrationStatus().ordinal() + 1;
        this.fid = entry.getFirebaseInstallationId();
    }
}
