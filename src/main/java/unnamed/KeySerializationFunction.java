package unnamed;

import java.security.GeneralSecurityException;

/** Serializes a key, with its key material, to its proto form. */
public interface KeySerializationFunction {
    BundleWrapper toKeyData(CryptoKey key) throws GeneralSecurityException;
}
