package unnamed;

import com.google.crypto.tink.subtle.Enums;

import java.security.GeneralSecurityException;

/** Turns the hash names of key parameters ("SHA256"...) into the hash functions primitives take. */
public final class HashTypeConverter {
    /** The HashAlgorithm for name; a name no hash function has fails. */
    public Object convert(String name) throws GeneralSecurityException {
        try {
            return new HashAlgorithm(Enums.HashType.valueOf(name));
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new GeneralSecurityException("Unable to convert hash type: " + name);
        }
    }
}
