/*
 * Creates JCA KeyAgreement engines by algorithm name, as one source of the engine table.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

/** Creates key agreements for the engine table. */
public final class JsonSource implements DelegateSource {
    @Override
    public Object createFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider means the default lookup across the installed providers.
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm);
        }
        return KeyAgreement.getInstance(algorithm, provider);
    }
}
