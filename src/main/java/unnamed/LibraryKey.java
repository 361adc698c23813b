package unnamed;

import com.google.crypto.tink.Key;

/** A key held as the crypto library's own Key object. */
public final class LibraryKey implements CryptoKey {
    public final Key key;

    public LibraryKey(Key key) {
        this.key = key;
    }

    /** The key's id requirement, null for keys without an id. */
    public Integer getIdRequirement() {
        return key.getIdRequirementOrNull();
    }
}
