package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;

/**
 * The Android policy: the platform's BoringSSL-backed providers are tried first, in order, and the
 * default provider lookup is the last resort.
 */
public final class AndroidDelegate implements PlatformDelegate {
    private final DelegateSource source;

    public AndroidDelegate(DelegateSource source) {
        this.source = source;
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        for (String name : PrimaryDelegate.PROVIDER_NAMES) {
            Provider provider = Security.getProvider(name);
            if (provider == null) {
                continue;
            }
            try {
                return source.createFactory(algorithm, provider);
            } catch (Exception e) {
                // This provider lacks the algorithm; the next one, or the default lookup, may have it.
            }
        }
        return source.createFactory(algorithm, null);
    }
}
