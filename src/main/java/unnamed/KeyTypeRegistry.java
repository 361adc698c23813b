/*
 * Validates a key type URL and strips its fixed prefix.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Reads key type URLs. */
public final class KeyTypeRegistry {
    private KeyTypeRegistry() {
    }

    public static TypeUrl parseTypeUrl(String typeUrl) throws GeneralSecurityException {
        // Runs first, so a rejected URL throws before substring.
        Validator.validateTypeUrl(typeUrl);
        return new TypeUrl(typeUrl, typeUrl.substring(Validator.TYPE_URL_PREFIX.length()));
    }
}
