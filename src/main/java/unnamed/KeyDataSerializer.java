package unnamed;

import java.security.GeneralSecurityException;

/** Serializes a private key to its proto form. */
public interface KeyDataSerializer {
    BundleWrapper newPrivateKey(BaseKey key) throws GeneralSecurityException;
}
