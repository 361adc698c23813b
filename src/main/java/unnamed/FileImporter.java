/*
 * The constructor makes root canonical once, and every entry point resolves a name through
 * resolveFile, which checks the name against a pattern and requires the canonical result to lie
 * strictly under root. importStream copies a caller-opened stream into a newly created file,
 * polling the abort callback and free space and reporting progress, and deletes the file on any
 * failure after it was created. writeManifest writes through a temporary file in the target's
 * directory and renames it into place. Failures surface as error code strings through ErrorLog,
 * Errors or IllegalStateException.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Imports files below a root directory: name and path checks, disk-space guard, progress reports and atomic manifest writes.
public final class FileImporter {
    /**
     * Canonical form of the constructor argument; the containment checks compare canonical
     * candidate paths against this path, so it must be canonical too.
     */
    public final File root;

    public FileImporter(final File root) {
        try {
            // getCanonicalFile can throw IOException; rethrow passes it on unchanged even though
            // the constructor declares no checked exception.
            this.root = root.getCanonicalFile();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void ensureParentDirs(final File file) {
        final File parent = file.getParentFile();
        // Nothing is created when the parent already is a directory; a failed mkdirs is reported
        // as import_disk_full.
        if (!parent.isDirectory()) {
            final File cur = file.getParentFile();
            if (!cur.mkdirs()) Errors.fail("import_disk_full");
        }
    }

    // Resolves a name under the root; the result must stay inside the root directory.
    public static File resolveFile(final FileImporter importer, final String name, final int flags) throws IOException {
        // With flags 6, as importStream and the one-argument overload pass, bit 2 clears checkDir
        // and bit 4 sets checkPart; writeManifest passes 4, which leaves checkDir set, so the two
        // callers get different name patterns.
        final int checkDir = (flags & 2) != 0 ? 0 : 1;
        final int checkPart = (flags & 4) != 0 ? 1 : 0;
        final File base = importer.root;
        final Pattern acceptName = Pattern.compile("" + (checkDir != 0 ? "json" : "".concat(checkPart != 0 ? "\\.part" : "")) + "$");
        if (acceptName.matcher(name).matches()) {
            // The candidate is made canonical before the prefix test, so '..' segments and
            // symbolic links are resolved first; for example, root /data/imp with name ../x
            // becomes /data/x and is rejected.
            final File candidate = new File(base, name).getCanonicalFile();
            final String candidatePath = candidate.getPath();
            // Appending the separator makes the root itself and siblings such as /data/imp2 fail;
            // only paths strictly inside root pass.
            if (StringMatch.startsWith(candidatePath, base.getPath() + File.separator, false)) return candidate;
            ErrorLog.fail("import_invalid_path");
            return null;
        } else {
            ErrorLog.fail("import_invalid_path");
            return null;
        }
    }

    // Resolves a media file's name under the root with the defaults importStream uses.
    public final File resolveFile(final String name) throws IOException {
        return resolveFile(this, name, 6);
    }

    public final long importStream(final Function0<? extends InputStream> opener, final String name, final long expected, final Function0<Boolean> shouldAbort, final Function1<? super Long, ?> onProgress) throws IOException {
        // -1 stands for an unknown size and any smaller value is rejected; with a known size the
        // copy must produce exactly that many bytes.
        if (expected < -1L) { ErrorLog.fail("import_invalid_source"); return 0L; }
        final File resolved = resolveFile(this, name, 6);
        ensureParentDirs(resolved);

        // The abort callback is polled once before any file is created, then again on every loop
        // pass and after the stream ends.
        if ((boolean) shouldAbort.invoke()) { Errors.fail("import_cancelled"); return 0L; }
        // Free space that must remain on the volume besides the expected size.
        final long reserve = 1073741824L;
        // Example: an expected size of 10 MiB needs 1 GiB plus 10 MiB usable; with expected -1
        // only the 1 GiB reserve is required.
        if (this.root.getUsableSpace() < reserve + Math.max(0L, expected)) { Errors.fail("import_disk_full"); return 0L; }
        // createNewFile returns false when the file already exists, so an import never overwrites
        // an existing file; from the try below on, any failure deletes the file.
        if (!resolved.createNewFile()) { Errors.fail("import_invalid_path"); return 0L; }
        int ok = 0;
        try {
            long lastReport = System.nanoTime();
            final Closeable inputHandle = (Closeable) opener.invoke();
            long total = 0L;
            try {
                final InputStream source = (InputStream) inputHandle;
                final Closeable targetHandle = new FileOutputStream(resolved);
                try {
                    // 256 KiB per read; the in-loop space check requires the reserve plus one such
                    // chunk to be free.
                    final byte[] buf = new byte[262144];
                    long synced = 0L;

                    while (true) {
                        if ((boolean) shouldAbort.invoke()) throw new IllegalStateException("import_cancelled");
                        // Re-check free space at the start and after every 8 MiB written.
                        if (total == 0L || total - synced >= 8388608L) {
                            long usable = this.root.getUsableSpace();
                            if (usable < reserve + 262144L) throw new IllegalStateException("import_disk_full");
                            // synced records the total at the last space check, not a disk sync.
                            synced = total;
                        }
                        final long limit = expected;
                        int n = source.read(buf);
                        if (n < 0) break;
                        if (n == 0) continue;
                        // A known size is enforced while reading: a read that would push total
                        // past expected fails at once instead of after the stream ends.
                        if (limit >= 0L) { if (total + n > limit) throw new IllegalStateException("import_incomplete"); }
                        ((FileOutputStream) targetHandle).write(buf, 0, n);
                        total += n;
                        long now = System.nanoTime();
                        // Progress goes out at most about every 500 ms during the copy; the final
                        // total is reported once more after success.
                        if (now - lastReport >= 500_000_000L) { lastReport = now; onProgress.invoke(total); }
                    }
                    if ((boolean) shouldAbort.invoke()) throw new IllegalStateException("import_cancelled");
                    // Zero bytes always count as incomplete, even when expected is 0 or -1.
                    if (total <= 0L || (expected >= 0L && total != expected)) throw new IllegalStateException("import_incomplete");

                    ((FileOutputStream) targetHandle).getFD().sync();
                } catch (Throwable writeErr) {
                    // On any error the output is closed with the error attached and rethrown; the
                    // outer catch then closes the input the same way, and the finally deletes the
                    // partial file.
                    Closeables.closeFinally(targetHandle, writeErr);
                    throw writeErr;
                }
                targetHandle.close();
            } catch (Throwable readErr) {
                Closeables.closeFinally(inputHandle, readErr);
                throw readErr;
            }
            Closeables.closeFinally(inputHandle, null);
            // ok is set only after both streams are closed, so a failing close still leads to the
            // file being deleted.
            ok = 1;
            onProgress.invoke(total);
            return total;
        } finally {
            // Cancellation also ends here, since shouldAbort turns into IllegalStateException with
            // import_cancelled.
            if (ok == 0) resolved.delete();
        }
    }

    public final File resolveDirectory(final String name, final String requiredPrefix) throws IOException {
        final String trimmed = StringUtils.trimEnd(requiredPrefix, '/');
        final Pattern safeDir = Pattern.compile("");
        if (safeDir.matcher(name).matches() && StringMatch.startsWith(name, trimmed.concat("/"), false)) {
            final File candidate = new File(this.root, name).getCanonicalFile();
            final String candidatePath = candidate.getPath();
            // Same containment rule as resolveFile: the canonical result must lie strictly under
            // root.
            if (StringMatch.startsWith(candidatePath, this.root.getPath() + File.separator, false)) return candidate;
            ErrorLog.fail("import_invalid_path");
            return null;
        } else {
            ErrorLog.fail("import_invalid_path");
            return null;
        }
    }

    // Writes the text to a temporary file, syncs it and renames it over the target.
    public final void writeManifest(final String name, final String text) throws IOException {
        final File resolved = resolveFile(this, name, 4);
        final byte[] bytes = text.getBytes(Charsets.DEFAULT);
        // The 256 KiB cap applies to the encoded bytes, not the character count, and is checked
        // before any directory or file is created.
        if (bytes.length > 256 * 1024) { ErrorLog.fail("import_invalid_path"); return; }
        ensureParentDirs(resolved);
        final File dest = resolved;
        // The temporary file sits in the destination's own directory, so the rename stays within
        // that directory.
        final File temp = File.createTempFile(".manifest-", ".tmp", dest.getParentFile());
        try {
            final Closeable outHandle = new FileOutputStream(temp);
            try {
                final FileOutputStream out = (FileOutputStream) outHandle;
                out.write(bytes);
                // The bytes are forced to disk before they become visible under the target name.
                out.getFD().sync();
            } catch (Throwable t) {
                Closeables.closeFinally(outHandle, t);
                throw t;
            }
            outHandle.close();
            // A false return from renameTo becomes import_save_failed.
            if (!temp.renameTo(dest)) throw new IllegalStateException("import_save_failed");
        } finally {
            // After a successful rename the temporary name no longer exists, so this delete only
            // removes leftovers of a failed write or rename.
            temp.delete();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
