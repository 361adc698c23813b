/*
 * Decrypts by trying, in order, each key entry the keyset returns for the ciphertext, and returns
 * the first plaintext any of them produces.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class MultiKeyDecrypter implements Decrypter
{
    public final KeysetLookup keyset;
    
    public MultiKeyDecrypter(final KeysetLookup keyset) {
        this.keyset = keyset;
    }
    
    @Override
    public final byte[] decrypt(final byte[] array, final byte[] array2) {
        for (final KeyEntry entry : (Iterable<KeyEntry>) this.keyset.entriesFor(array)) {
            try {
                return entry.primitive.decrypt(array, array2);
            }
            catch (final GeneralSecurityException ex) {
                // try the next matching key
            }
        }
        // Reached when no entry matched or when every matching entry threw.
        Failures.securityFailure("decryption failed");
        return null;
    }
}
