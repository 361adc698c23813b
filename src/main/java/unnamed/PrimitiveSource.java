package unnamed;

import java.security.GeneralSecurityException;

/** Builds the primitive of a keyset entry. */
public interface PrimitiveSource {
    Object getPrimitive(KeysetEntry entry) throws GeneralSecurityException;
}
