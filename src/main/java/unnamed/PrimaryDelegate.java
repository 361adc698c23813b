package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;

/**
 * The FIPS-only policy: engines come from the platform's BoringSSL-backed providers alone, tried
 * in order; when none of them has the algorithm, creation fails.
 */
public final class PrimaryDelegate implements PlatformDelegate {
    static final String[] PROVIDER_NAMES = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};

    private final DelegateSource source;

    public PrimaryDelegate(DelegateSource source) {
        this.source = source;
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        Exception cause = null;
        for (String name : PROVIDER_NAMES) {
            Provider provider = Security.getProvider(name);
            if (provider == null) {
                continue;
            }
            try {
                return source.createFactory(algorithm, provider);
            } catch (Exception e) {
                if (cause == null) {
                    cause = e;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", cause);
    }
}
