package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * AES-GCM wrapping of the handoff recipient key. A wrapped blob is the version byte 1, the 12-byte
 * IV the cipher chose, then the ciphertext with its 16-byte tag. Every blob is bound to
 * {@link #associatedData}, so a blob made for another purpose fails to open.
 */
public final class WrapCipher {
    public static final byte[] associatedData = "com.norverix.seeclap.device-handoff.v1.recipient".getBytes(StandardCharsets.UTF_8);

    private WrapCipher() {
    }

    public static byte[] encrypt(byte[] plaintext, SecretKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key demands randomized encryption, so the cipher picks the IV itself.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        cipher.updateAAD(associatedData);
        byte[] sealed = cipher.doFinal(plaintext);
        byte[] iv = cipher.getIV();
        if (iv == null || iv.length != 12) {
            throw new GeneralSecurityException("unexpected IV length");
        }
        byte[] blob = new byte[1 + iv.length + sealed.length];
        blob[0] = 1;
        System.arraycopy(iv, 0, blob, 1, iv.length);
        System.arraycopy(sealed, 0, blob, 1 + iv.length, sealed.length);
        return blob;
    }
}
