package unnamed;

import java.security.GeneralSecurityException;

/** Parses a key from its proto form. */
public interface KeyParserSpec {
    KeyData parseKey(BundleWrapper serialization) throws GeneralSecurityException;
}
