package unnamed;

import java.security.GeneralSecurityException;

/** Decrypts a ciphertext made for it; contextInfo is the context it was bound to, or null. */
public interface Decrypter {
    byte[] decrypt(byte[] ciphertext, byte[] contextInfo) throws GeneralSecurityException;
}
