package unnamed;

import com.google.crypto.tink.SecretKeyAccess;

import java.security.GeneralSecurityException;

/** A key held in its proto form. */
public final class ProtoKeyWrapper implements KeyData {
    public final BundleWrapper serialization;

    public ProtoKeyWrapper(BundleWrapper serialization) {
        this.serialization = serialization;
    }

    /** Secret key material (symmetric or private keys) may only be read with secret key access. */
    public static void checkAccess(BundleWrapper serialization, SecretKeyAccess access) throws GeneralSecurityException {
        Object materialType = serialization.materialType;
        if (materialType == KeyMaterialCategory.SYMMETRIC || materialType == KeyMaterialCategory.ASYMMETRIC_PRIVATE) {
            SecretKeyAccess.requireAccess(access);
        }
    }
}
