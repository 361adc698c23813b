package unnamed;

/** Finds the keys of a keyset that may have made a ciphertext, from the key id prefix it starts with. */
public interface KeysetLookup {
    /** The entries to try on this ciphertext, most likely first; empty when none fits. */
    Iterable<KeyEntry> entriesFor(byte[] ciphertext);
}
