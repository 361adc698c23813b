/*
 * Keeps one pairing-message string in an AES-GCM-encrypted journal file inside the app's no-backup
 * directory, with the key held in the Android Keystore under a fixed alias. writeJournal validates
 * the string, creates the directory and key when needed, encrypts, writes a temp file opened with
 * O_EXCL, fsyncs it and renames it over the journal; readJournal reverses this. Reads and writes
 * first check the on-disk layout with lstat-based helpers and throw on anything unexpected, such
 * as a symlink, a hard-linked or wrongly sized journal, or a leftover temp file. deleteJournal
 * removes both files and the key, then verifies they are gone.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.security.Key;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class DeviceHandoffJournal implements JournalStore {
    /**
     * Alias of the Keystore entry holding the AES key; writeJournal refuses to create a fresh key
     * under it while a journal already exists.
     */
    private static final String KEY_ALIAS = "com.norverix.seeclap.device-handoff.v1.journal.wrap";
    public final File handoffDir;
    /**
     * Deferred KeyStore source; getKeyStore casts whatever it yields to KeyStore on each call.
     */
    public final ConfigKey keyStoreLazy;
    public final File noBackupDir;
    public final File journalFile;
    public final File tempJournalFile;

    public DeviceHandoffJournal(Context context) {
        // Throws NullPointerException for a null context before any path is built; the constructor
        // touches no files.
        context.getClass();
        File noBackupFilesDir = context.getNoBackupFilesDir();
        this.noBackupDir = noBackupFilesDir;
        this.handoffDir = new File(noBackupFilesDir, "device-handoff-v1");
        this.journalFile = new File(this.handoffDir, "journal.bin");
        this.tempJournalFile = new File(this.handoffDir, "journal.tmp");
        ServiceProvider keyStoreProvider = new ServiceProvider(12);
        this.keyStoreLazy = new ConfigKey(keyStoreProvider);
    }

    // Returns null when the path does not exist.
    public static StructStat lstatOrNull(File file) {
        // lstat reports a symlink as itself rather than following it, so callers reject it through
        // their S_ISDIR and S_ISREG checks; any errno other than ENOENT is rethrown.
        try {
            try {
                return Os.lstat(file.getPath());
            } catch (ErrnoException e) {
                if (e.errno == OsConstants.ENOENT) {
                    return null;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Flushes a directory's entries so creations, renames and removals inside it survive a crash.
     * O_NOFOLLOW makes the open fail on a symlink, fstat on the opened descriptor rejects anything
     * that is not a directory, and the descriptor is closed whether or not fsync succeeds.
     */
    public static void fsyncDirectory(File file) {
        try {
            FileDescriptor descriptor = Os.open(file.getPath(), OsConstants.O_RDONLY | OsConstants.O_NOFOLLOW | OsConstants.O_CLOEXEC, 0);
            try {
                if (OsConstants.S_ISDIR(Os.fstat(descriptor).st_mode)) {
                    Os.fsync(descriptor);
                } else {
                    Failures.fail();
                    throw null;
                }
            } finally {
                Os.close(descriptor);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void syncDirectories() {
        // Runs first so an unexpected layout throws before anything is flushed.
        statJournal();
        File dir = this.handoffDir;
        if (lstatOrNull(dir) != null) {
            fsyncDirectory(dir);
        }
        File backupDir = this.noBackupDir;
        backupDir.getClass();
        fsyncDirectory(backupDir);
    }

    public final KeyStore getKeyStore() {
        return (KeyStore) this.keyStoreLazy.getValue();
    }

    /**
     * Returns null when no journal exists, otherwise the decrypted and validated string; any
     * mismatch in layout, size, key or authentication throws.
     */
    public final String readJournal() {
        try {
            StructStat journalStat = statJournal();
            if (journalStat == null) {
                return null;
            }
            FileDescriptor descriptor = Os.open(this.journalFile.getPath(), OsConstants.O_RDONLY | OsConstants.O_NOFOLLOW | OsConstants.O_CLOEXEC, 0);
            int size;
            byte[] data;
            try {
                StructStat openedStat = Os.fstat(descriptor);
                // The descriptor must match the inode, device and size statJournal saw, which
                // catches the file being swapped or resized between the check and the open.
                if (openedStat.st_ino != journalStat.st_ino || openedStat.st_dev != journalStat.st_dev || openedStat.st_size != journalStat.st_size) {
                    Failures.fail();
                    throw null;
                }
                // The cast cannot overflow because statJournal only accepts sizes below 4126.
                size = (int) journalStat.st_size;
                data = new byte[size];
                int offset = 0;
                while (offset < size) {
                    int read = Os.read(descriptor, data, offset, size - offset);
                    if (read <= 0) {
                        Failures.fail();
                        throw null;
                    }
                    offset += read;
                }
                // One more read must return end of file, showing the file has not grown since
                // fstat.
                if (Os.read(descriptor, new byte[1], 0, 1) != 0) {
                    Failures.fail();
                    throw null;
                }
            } finally {
                Os.close(descriptor);
            }
            Key key = getKeyStore().getKey(KEY_ALIAS, null);
            SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
            if (secretKey == null) {
                Failures.fail();
                throw null;
            }
            byte[] associatedData = JournalFormat.ASSOCIATED_DATA;
            // Layout: version byte 1, 12-byte IV, then AES-GCM ciphertext with tag.
            if (30 > size || size >= 4126 || data[0] != 1) {
                Failures.fail();
                throw null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE, with a 128-bit tag and the IV read from the header.
            cipher.init(2, secretKey, new GCMParameterSpec(128, ArrayUtils.o(data, 1, 13)));
            // The same associated data is bound during encryption, so a file sealed with different
            // data fails the tag check in doFinal.
            cipher.updateAAD(JournalFormat.ASSOCIATED_DATA);
            byte[] plaintext = cipher.doFinal(ArrayUtils.o(data, 13, size));
            String string;
            try {
                plaintext.getClass();
                // REPORT makes bad byte sequences throw instead of being replaced; on any failure
                // here the plaintext is zeroed before the exception propagates.
                string = Charsets.DEFAULT_CHARSET.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(plaintext)).toString();
                string.getClass();
                PairingMessages.parseAndValidate(string);
            } catch (Throwable th) {
                Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
                throw th;
            }
            Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
            // Layout is checked again after decryption, so a temp file or other change appearing
            // meanwhile still fails the read.
            if (statJournal() == null) {
                Failures.fail();
                throw null;
            }
            return string;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Unlike statJournal, this path tolerates a leftover temp file, so it is the way out of a
     * layout that makes the other methods throw.
     */
    public final void deleteJournal() {
        try {
            File dir = this.handoffDir;
            StructStat dirStat = lstatOrNull(dir);
            File tempFile = this.tempJournalFile;
            File journal = this.journalFile;
            if (dirStat != null) {
                if (!OsConstants.S_ISDIR(dirStat.st_mode)) {
                    Failures.fail();
                    throw null;
                }
                for (File file : (List<File>) ArrayUtils3.listOf(new File[]{journal, tempFile})) {
                    StructStat fileStat = lstatOrNull(file);
                    if (fileStat != null) {
                        // Only regular files with a single link are removed; anything else throws,
                        // leaving earlier removals in place.
                        if (!OsConstants.S_ISREG(fileStat.st_mode) || fileStat.st_nlink != 1) {
                            Failures.fail();
                            throw null;
                        }
                        Os.remove(file.getPath());
                    }
                }
                fsyncDirectory(dir);
            }
            File backupDir = this.noBackupDir;
            backupDir.getClass();
            fsyncDirectory(backupDir);
            // The key goes last, after the files are removed and flushed, and only when its alias
            // is present.
            if (getKeyStore().containsAlias(KEY_ALIAS)) {
                getKeyStore().deleteEntry(KEY_ALIAS);
            }
            // Succeeds only when both files and the key alias are gone; otherwise it throws.
            if (lstatOrNull(journal) == null && lstatOrNull(tempFile) == null && !getKeyStore().containsAlias(KEY_ALIAS)) {
                return;
            }
            Failures.fail();
            throw null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Throws rather than returning false when the layout is unexpected, because statJournal does.
     */
    @Override // unnamed.JournalStore
    public final boolean hasJournal() {
        return statJournal() != null;
    }

    // Returns the journal's stat, or null when there is none; fails on an unexpected layout.
    public final StructStat statJournal() {
        // A missing handoff directory means no journal. A present temp file always throws, so an
        // interrupted write blocks reads and writes until deleteJournal clears it.
        StructStat dirStat = lstatOrNull(this.handoffDir);
        if (dirStat != null) {
            if (!OsConstants.S_ISDIR(dirStat.st_mode)) {
                Failures.fail();
                throw null;
            }
            if (lstatOrNull(this.tempJournalFile) != null) {
                Failures.fail();
                throw null;
            }
            StructStat journalStat = lstatOrNull(this.journalFile);
            if (journalStat != null) {
                // Accepts only a regular, singly linked file whose size lies in the 30 to 4125
                // range readJournal expects.
                if (OsConstants.S_ISREG(journalStat.st_mode) && journalStat.st_nlink == 1) {
                    long size = journalStat.st_size;
                    if (30 <= size && size < 4126) {
                        return journalStat;
                    }
                }
                Failures.fail();
                throw null;
            }
        }
        return null;
    }

    /**
     * A null argument removes the existing journal but keeps the key; null with no journal throws.
     */
    public final void writeJournal(String str) {
        try {
            StructStat journalStat = statJournal();
            File journal = this.journalFile;
            File dir = this.handoffDir;
            if (str == null) {
                if (journalStat == null) {
                    Failures.fail();
                    throw null;
                }
                Os.remove(journal.getPath());
                fsyncDirectory(dir);
                return;
            }
            // Validates the message before anything on disk changes.
            PairingMessages.parseAndValidate(str);
            if (lstatOrNull(dir) == null) {
                try {
                    // 448 is octal 0700, owner-only access; EEXIST is tolerated when the directory
                    // appears first, and the lstat below confirms it is really a directory.
                    Os.mkdir(dir.getPath(), 448);
                } catch (ErrnoException e) {
                    if (e.errno != OsConstants.EEXIST) {
                        throw e;
                    }
                }
            }
            StructStat dirStat = lstatOrNull(dir);
            if (dirStat == null || !OsConstants.S_ISDIR(dirStat.st_mode)) {
                Failures.fail();
                throw null;
            }
            File backupDir = this.noBackupDir;
            backupDir.getClass();
            fsyncDirectory(backupDir);
            SecretKey secretKey = null;
            if (getKeyStore().containsAlias(KEY_ALIAS)) {
                Key key = getKeyStore().getKey(KEY_ALIAS, null);
                if (key instanceof SecretKey) {
                    secretKey = (SecretKey) key;
                }
                if (secretKey == null) {
                    Failures.fail();
                    throw null;
                }
            } else {
                // With no key but a journal present, that journal could not be decrypted again, so
                // the write is refused rather than sealed under a new key.
                if (journalStat != null) {
                    Failures.fail();
                    throw null;
                }
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purpose 3 combines encrypt (1) and decrypt (2); randomized encryption requires
                // the Keystore to choose each IV.
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(true).build());
                secretKey = keyGenerator.generateKey();
            }
            byte[] associatedData = JournalFormat.ASSOCIATED_DATA;
            secretKey.getClass();
            PairingMessages.parseAndValidate(str);
            CharsetEncoder encoder = Charsets.DEFAULT_CHARSET.newEncoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            ByteBuffer encoded = encoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction).encode(CharBuffer.wrap(str));
            // The 4096-byte plaintext cap keeps the file below the 4126-byte limit that
            // readJournal and statJournal enforce.
            if (encoded.remaining() > 4096) {
                Failures.fail();
                throw null;
            }
            int remaining = encoded.remaining();
            byte[] plaintext = new byte[remaining];
            encoded.get(plaintext);
            byte[] output;
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 1 is Cipher.ENCRYPT_MODE; no IV is passed, so the cipher generates one,
                // which must be the 12 bytes the layout reserves.
                cipher.init(1, secretKey);
                cipher.updateAAD(JournalFormat.ASSOCIATED_DATA);
                byte[] iv = cipher.getIV();
                if (iv.length != 12) {
                    Failures.fail();
                    throw null;
                }
                // The header is version byte 1 followed by the IV, matching what readJournal
                // checks.
                byte[] header = ArrayUtils.concat(new byte[]{1}, iv);
                byte[] ciphertext = cipher.doFinal(plaintext);
                ciphertext.getClass();
                output = ArrayUtils.concat(header, ciphertext);
            } finally {
                // Plaintext is zeroed whether encryption succeeds or not.
                Arrays.fill(plaintext, 0, remaining, (byte) 0);
            }
            File tempFile = this.tempJournalFile;
            // O_EXCL fails if a temp file already exists and O_NOFOLLOW refuses a symlink; 384 is
            // octal 0600.
            FileDescriptor descriptor = Os.open(tempFile.getPath(), OsConstants.O_WRONLY | OsConstants.O_CREAT | OsConstants.O_EXCL | OsConstants.O_NOFOLLOW | OsConstants.O_CLOEXEC, 384);
            try {
                int length = output.length;
                int written = 0;
                // Os.write may write only part of the buffer, so it loops; fsync makes the data
                // durable before the rename exposes it.
                while (written < length) {
                    int count = Os.write(descriptor, output, written, output.length - written);
                    if (count <= 0) {
                        Failures.fail();
                        throw null;
                    }
                    written += count;
                }
                Os.fsync(descriptor);
            } finally {
                Os.close(descriptor);
            }
            // rename atomically replaces the journal, and fsyncing the directory then persists
            // that switch.
            Os.rename(tempFile.getPath(), journal.getPath());
            fsyncDirectory(dir);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, and the RuntimeException return
        // type lets callers write throw sneakyThrow(th) so the compiler sees that path end.
        throw (T) thrown;
    }
}
