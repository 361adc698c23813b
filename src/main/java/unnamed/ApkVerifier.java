package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Set;

/**
 * Checks a downloaded update package against the manifest that announced it.
 */
public final class ApkVerifier {
    /**
     * The update channels this build reads from the direct-update feed: the platform segment of
     * the feed's address ("/app/android/"), the "directChannel" DistributionModule reports.
     */
    public static final Set<String> platforms = Collections.singleton("android");

    private ApkVerifier() {
    }

    /**
     * True when file holds exactly manifest.size bytes whose SHA-256 equals manifest.sha256. A
     * missing or unreadable file does not match.
     */
    public static boolean matchesDigest(File file, PendingUpdate manifest) throws IOException {
        if (!file.isFile() || file.length() != manifest.size) {
            return false;
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        InputStream input = new FileInputStream(file);
        boolean sizeMatches;
        try {
            byte[] buffer = new byte[65536];
            long total = 0;
            int read;
            // The file may have grown since its length was read: reading stops past the size.
            while ((read = input.read(buffer)) != -1 && total + read <= manifest.size) {
                total += read;
                digest.update(buffer, 0, read);
            }
            sizeMatches = read == -1 && total == manifest.size;
        } catch (Throwable th) {
            Closeables.closeFinally(input, th);
            throw th;
        }
        input.close();
        if (!sizeMatches) {
            return false;
        }
        String actual = DigestUtil.toHexString(digest.digest());
        // Compared in constant time; the manifest's digest is lowercase hex, as toHexString gives.
        return MessageDigest.isEqual(actual.getBytes(TextCharsets.utf8), manifest.sha256.getBytes(TextCharsets.utf8));
    }
}
