package unnamed;

import java.security.GeneralSecurityException;

/** Serializes a key to its proto form. */
public interface KeySerializer {
    BundleWrapper serializeKey(KeyData key) throws GeneralSecurityException;
}
