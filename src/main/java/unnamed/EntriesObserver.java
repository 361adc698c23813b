package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Set;

/**
 * Told which set of closed entries an installation now keeps. The set and the installation key
 * belong together: a stored set whose key is gone is dropped when it is read (KeystoreTask), and a
 * set that is given up (submitted as null) takes the key with it, so that nothing issued under the
 * old key outlives the entries that closed it. A key that cannot be removed marks the key store
 * failed, after which the installation hands out neither entries nor key.
 */
public final class EntriesObserver {
    public final InstallationState state;

    public EntriesObserver(InstallationState state) {
        this.state = state;
    }

    /** entries is the set now kept; null gives the kept set up and removes the installation key. */
    public void submit(Set entries) {
        state.entries = entries;
        if (entries != null) {
            return;
        }
        try {
            KeyStore keyStore = InstallationState.checkState();
            if (keyStore.containsAlias(InstallationState.KEY_ALIAS)) {
                keyStore.deleteEntry(InstallationState.KEY_ALIAS);
            }
        } catch (GeneralSecurityException | IOException e) {
            state.keyStoreFailed = true;
            IntrinsicsLogger.logFailure();
        }
    }
}
