package unnamed;

import java.security.GeneralSecurityException;

/** Turns a key into the primitive that uses it. */
public interface KeyProvider {
    Object convertKey(KeyData key) throws GeneralSecurityException;
}
