package unnamed;

import java.security.GeneralSecurityException;

/** Builds the primitive (verifier, cipher...) that works with a key. */
public interface PrimitiveConstructionFunction {
    Object toPrimitive(CryptoKey key) throws GeneralSecurityException;
}
