package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The app's Firebase installation, kept in memory and cached in persistence's file: the id is read
 * from the file, or made and written there when the file is missing or empty.
 */
public final class InstallationHolder implements InstallationStore {
    public final InstallationFile persistence;
    private String fid;

    public InstallationHolder(InstallationFile persistence) {
        this.persistence = persistence;
    }

    @Override
    public synchronized Task<String> getId() {
        if (fid == null) {
            fid = readCached();
        }
        if (fid == null) {
            fid = newFid();
            writeCached(fid);
        }
        return Tasks.forResult(fid);
    }

    /** Forgets the id; the next getId makes a new one. */
    public synchronized void reset() {
        fid = null;
    }

    private String readCached() {
        File file = persistence.getCacheFile();
        try {
            if (!file.isFile()) {
                return null;
            }
            String cached = new String(FileIo.g(file), StandardCharsets.UTF_8).trim();
            return cached.isEmpty() ? null : cached;
        } catch (IOException e) {
            return null;
        }
    }

    private void writeCached(String value) {
        try {
            FileIo.k(persistence.getCacheFile(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Without the cache the id lives for this run only.
        }
    }

    private static String newFid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
