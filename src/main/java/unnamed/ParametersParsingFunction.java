package unnamed;

import java.security.GeneralSecurityException;

/** Parses key parameters from a key format; null when the format is not one this parser reads. */
public interface ParametersParsingFunction {
    KeyParameters parseParameters(SerializedKey keyFormat) throws GeneralSecurityException;
}
