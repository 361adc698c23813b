package unnamed;

import java.security.GeneralSecurityException;

/** Builds the primitive (cipher, MAC, signer...) of a key. */
public interface PrimitiveFactory {
    Object createPrimitive(KeyMessage key) throws GeneralSecurityException;
}
