/*
 * Wraps a keyset only after checking that it exists and holds at least one key, so every
 * KeysetHandleRef has a non-empty keyset.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Wraps a keyset that holds at least one key. */
public final class KeysetHandleRef {
    public final KeysetData keyset;

    private KeysetHandleRef(KeysetData keyset) {
        this.keyset = keyset;
    }

    public static KeysetHandleRef fromKeyset(KeysetData keyset) throws GeneralSecurityException {
        // A null keyset and a key count of zero fail with the same message.
        if (keyset == null || keyset.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new KeysetHandleRef(keyset);
    }
}
