package unnamed;

import com.google.firebase.installations.Utils;

/** Time checks on an installation entry, on Firebase installations' clock. */
public final class InstallationUtils {
    public final Utils utils = Utils.getInstance();

    /** Whether the entry's auth token is missing or about to expire, so a new one is needed. */
    public boolean needsRefresh(InstallationEntry entry) {
        return utils.isAuthTokenExpired(entry.entry);
    }

    public long currentTimeInSecs() {
        return utils.currentTimeInSecs();
    }
}
