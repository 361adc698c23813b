/*
 * Keeps an RSA private key on disk under the app's no-backup directory, encrypted with an AES-256
 * GCM key held in the Android keystore. createRecipientKey first calls resetKeys, which deletes
 * the keystore entry and both handoff files. It then generates the AES key and a 3072-bit RSA
 * pair, encrypts the PKCS#8 private key bytes with WrapCipher, writes them to recipient.tmp and
 * renames that to recipient.bin. loadRecipientKey reverses this: it checks the file, decrypts it
 * with the keystore key and the WrapCipher.associatedData AAD, and rebuilds the key. All three
 * methods share the keystore handle and the two file paths set in the constructor.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Arrays;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class DeviceKeyManager {
	
	public final KeyStore keyStore;
	public final File handoffDir;
	public final File recipientFile;
	
	public DeviceKeyManager(Context context) {
		try {
			context.getClass();
			// Files under getNoBackupFilesDir are excluded from Android's automatic backup, so the
			// encrypted key file is not copied off the device that way.
			this.handoffDir = new File(context.getNoBackupFilesDir(), "device-handoff-v1");
			this.recipientFile = new File(handoffDir, "recipient.bin");
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			// The AndroidKeyStore must be loaded, here with no parameters, before containsAlias,
			// getKey or deleteEntry can be used.
			keyStore.load(null);
			this.keyStore = keyStore;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public final void resetKeys() {
		try {
	        KeyStore store = this.keyStore;
	        // Only an existing alias is deleted, so resetting an empty state doesn't fail.
	        if (store.containsAlias("com.norverix.seeclap.device-handoff.v1.wrap")) {
	            store.deleteEntry("com.norverix.seeclap.device-handoff.v1.wrap");
	        }
			
			String[] fileNames = new String[]{"recipient.bin", "recipient.tmp"};
			
	        Iterator iterator = ArrayUtils2.i(fileNames).iterator();
	        while (iterator.hasNext()) {
	            File file = new File(this.handoffDir, ((String)iterator.next()));
	            // An existing file fails the reset when ObjectEquality.d rejects its canonical
	            // parent against the canonical handoff directory, when it isn't a regular file, or
	            // when delete returns false; a name with no file is skipped.
	            if (file.exists() && (!ObjectEquality.d(file.getCanonicalFile().getParentFile(), this.handoffDir.getCanonicalFile()) || !file.isFile() || !file.delete())) {
	                IllegalStateUtils.a();
	                throw null;
	            }
	        }
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public final PrivateKey createRecipientKey() {
        File dir = this.handoffDir;
        // Starting from a reset means a failed earlier run leaves no old key entry or stale file
        // behind.
        this.resetKeys();
		
		KeyGenerator aesKeyGen = null;
		KeyPairGenerator rsaKeyGen = null;
		KeyPair keyPair = null;
		SecretKey wrapBoxKey = null;
		
		try {
			// The directory may be absent on first use; if it can't be created, the method goes to
			// the error path.
			if (!dir.isDirectory() && !dir.mkdirs()) {
				IllegalStateUtils.a();
				throw null;
			}
			
			aesKeyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
			// Purpose 3 is PURPOSE_ENCRYPT plus PURPOSE_DECRYPT. Because randomized encryption is
			// required, the keystore refuses caller-chosen IVs, so each encryption gets a fresh
			// IV.
			aesKeyGen.init(new KeyGenParameterSpec.Builder("com.norverix.seeclap.device-handoff.v1.wrap", 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(true).build());
			wrapBoxKey = aesKeyGen.generateKey();

			// RSA key pair whose private key gets wrapped with the AES key.
			rsaKeyGen = KeyPairGenerator.getInstance("RSA");
			// The RSA pair is generated by the default provider, not inside the keystore, so its
			// PKCS#8 encoding is available to wrap; F4 is the public exponent 65537.
			rsaKeyGen.initialize(new RSAKeyGenParameterSpec(3072, RSAKeyGenParameterSpec.F4));
			keyPair = rsaKeyGen.generateKeyPair();

			byte[] rsaPrivateBytes = keyPair.getPrivate().getEncoded();

			try {
				rsaPrivateBytes.getClass();
				wrapBoxKey.getClass();
				byte[] recipientWrapped = WrapCipher.encrypt(rsaPrivateBytes, wrapBoxKey);
				File recipientTmp = new File(dir, "recipient.tmp");
				// The bytes are fsynced to recipient.tmp before the rename, so recipient.bin is
				// either absent or complete, never half written.
				try (FileOutputStream recipientTmpOut = new FileOutputStream(recipientTmp)) {
					recipientTmpOut.write(recipientWrapped);
					recipientTmpOut.getFD().sync();
				}
				
				if (!recipientTmp.renameTo(this.recipientFile)) {
					IllegalStateUtils.a();
					throw null;
				}
				
			} finally {
                // Zeroing in finally clears the plaintext key bytes whether the write succeeds or
                // throws.
                rsaPrivateBytes.getClass();
                Arrays.fill(rsaPrivateBytes, 0, rsaPrivateBytes.length, (byte) 0);
			}
			
			// The returned key is read back and decrypted from recipient.bin, so a successful
			// return shows the stored copy can be used.
			return this.loadRecipientKey();
			
		} catch (Exception e) {
		}

		// Any Exception from the steps above lands here: partial keys and files are reset, a
		// failure of that reset is ignored, and the method then ends through IllegalStateUtils.a()
		// without returning a key.
		try {
			this.resetKeys();
		} catch (Exception e) {
			// ignore
		}
		IllegalStateUtils.a();
        throw null;
	}

	public final PrivateKey loadRecipientKey() {
		try {
	        File file = this.recipientFile;
	        // The file must be a regular file of 30 to 4125 bytes inside the handoff directory.
	        // The payload starts at offset 13 and a 128-bit GCM tag is 16 bytes, so 4125 = 13 +
	        // 4096 + 16 matches the 4096-byte cap on the decrypted key, and 30 = 13 + 16 + 1
	        // leaves room for at least one key byte.
	        if (file.isFile() && 30L <= file.length() && file.length() < 4126L && ObjectEquality.d(file.getCanonicalFile().getParentFile(), this.handoffDir.getCanonicalFile())) {
	            Key key = this.keyStore.getKey("com.norverix.seeclap.device-handoff.v1.wrap", null);
				SecretKey wrapBoxKey = null;
				if (key instanceof SecretKey) {
					wrapBoxKey = (SecretKey) key;
				}
				boolean isWrapBoxKeyValid = (wrapBoxKey != null);
	            if (!isWrapBoxKeyValid) {
	                IllegalStateUtils.a();
	                throw null;
	            }
	            byte[] blob = FileIo.g(file);
				
				// The same bounds are checked again on the bytes actually read, because the file
				// may change between the length check and the read; the first byte must also be 1.
				if (30 > blob.length || blob.length >= 4126 || blob[0] != 1) {
	                IllegalStateUtils.a();
	                throw null;
				}
				
				byte[] iv = ArrayUtils.o(blob, 1, 13);

	            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
	            // doFinal throws AEADBadTagException when the tag, IV or AAD don't match the
	            // encrypted bytes, so a changed file or wrong key fails there.
	            cipher.init(Cipher.DECRYPT_MODE, wrapBoxKey, new GCMParameterSpec(128, iv));
	            byte[] aad = WrapCipher.associatedData;
	            cipher.updateAAD(aad);
	            
	            byte[] payload = ArrayUtils.o(blob, 13, blob.length);
	            
	            byte[] plainBlobBytes = cipher.doFinal(payload);
	            plainBlobBytes.getClass();
	            
	            byte[] rsaPrivateBytes = plainBlobBytes;
				
				boolean bytesLooksPlausible = false;
				// A decrypted key of zero bytes or of more than 4096 bytes is wiped and rejected.
				if (rsaPrivateBytes.length == 0 || rsaPrivateBytes.length > 4096) {
					bytesLooksPlausible = false;
				} else {
					bytesLooksPlausible = true;
				}
				
				if (!bytesLooksPlausible) {
	                Arrays.fill(rsaPrivateBytes, 0, rsaPrivateBytes.length, (byte) 0);
	                IllegalStateUtils.a();
	                throw null;
	            }
				
				try {
	                PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(rsaPrivateBytes));
	                privateKey.getClass();
	                return privateKey;
	            } finally {
	                // The decoded bytes are wiped after KeyFactory has parsed them, whether
	                // parsing succeeds or throws.
	                Arrays.fill(rsaPrivateBytes, 0, rsaPrivateBytes.length, (byte) 0);
	            }
	        }
			
	        IllegalStateUtils.a();
	        throw null;
		} catch (Throwable t) {
			// Checked exceptions from the keystore, file and cipher calls are rethrown unwrapped
			// through sneakyThrow.
			throw sneakyThrow(t);
		}
    }

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
