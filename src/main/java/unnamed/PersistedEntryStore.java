/*
 * Reads and writes the device's installation entry through Firebase's PersistedInstallation. Each
 * value the library returns is wrapped in an InstallationEntry, so callers stay on this type.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallation;

/** The installation entry as stored on the device, in Firebase installations' own file. */
public final class PersistedEntryStore {
    private final PersistedInstallation persisted;

    public PersistedEntryStore(FirebaseApp app) {
        this.persisted = new PersistedInstallation(app);
    }

    public InstallationEntry readEntry() {
        return new InstallationEntry(persisted.readPersistedInstallationEntryValue());
    }

    public InstallationEntry writeEntry(InstallationEntry entry) {
        // Unwraps the entry for the library and wraps its result, which is the entry as stored.
        return new InstallationEntry(persisted.insertOrUpdatePersistedInstallationEntry(entry.entry));
    }
}
