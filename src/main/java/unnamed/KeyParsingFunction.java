package unnamed;

import java.security.GeneralSecurityException;

/** Parses a key from its proto form; null when the form is not one this parser reads. */
public interface KeyParsingFunction {
    CryptoKey parseKey(BundleWrapper serialization) throws GeneralSecurityException;
}
