package unnamed;

import java.security.GeneralSecurityException;

/** Serializes a key with its secret material to its proto form. */
public interface PrivateKeyConverter {
    BundleWrapper privateKeyFrom(KeyMessage key) throws GeneralSecurityException;
}
