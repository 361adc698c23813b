package unnamed;

import java.security.GeneralSecurityException;

/** Serializes key parameters to a key format. */
public interface ParametersSerializationFunction {
    SerializedKey serializeParameters(KeyParameters parameters) throws GeneralSecurityException;
}
