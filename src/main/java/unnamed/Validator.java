package unnamed;

import java.security.GeneralSecurityException;

/** Checks on key type URLs. */
public final class Validator {
    public static final String TYPE_URL_PREFIX = "type.googleapis.com/";

    private Validator() {
    }

    /** A type URL is the prefix followed by a non-empty message name. */
    public static void validateTypeUrl(String typeUrl) throws GeneralSecurityException {
        if (typeUrl == null || !typeUrl.startsWith(TYPE_URL_PREFIX) || typeUrl.length() == TYPE_URL_PREFIX.length()) {
            throw new GeneralSecurityException("Error: type URL " + typeUrl + " is invalid; it must start with "
                    + TYPE_URL_PREFIX + " and name a message");
        }
    }
}
