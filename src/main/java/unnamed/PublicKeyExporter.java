package unnamed;

import java.security.GeneralSecurityException;

/** Serializes a public key of a private key (or a public key itself) to its proto form. */
public interface PublicKeyExporter {
    BundleWrapper publicKeyFrom(KeyMessage key) throws GeneralSecurityException;
}
