package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * What the rewarded-playback installation keeps: whether it is enabled, the stored set of closed
 * entries (read once, then cached) and whether the key store has failed.
 */
public final class InstallationState {
    public final Context context;
    public final boolean enabled;
    public final Object cachedValue;
    public volatile boolean keyStoreFailed;
    public volatile Set entries;
    private AtomicFile file;

    public InstallationState(Context context, boolean enabled, Object cachedValue) {
        this.context = context;
        this.enabled = enabled;
        this.cachedValue = cachedValue;
    }

    /** The file of the closed entries, made on first use. */
    public synchronized AtomicFile atomicFile() {
        if (file == null) {
            file = (AtomicFile) new KeystoreTask(this, 7).invoke();
            java.io.File dir = file.getBaseFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
        }
        return file;
    }

    /** Writes entries, one a line, replacing the file's content in one step. */
    public void storeEntries(Set entries) throws IOException {
        AtomicFile target = atomicFile();
        FileOutputStream out = target.startWrite();
        try {
            StringBuilder text = new StringBuilder();
            for (Object entry : entries) {
                text.append(entry).append('\n');
            }
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            target.finishWrite(out);
        } catch (IOException | RuntimeException e) {
            target.failWrite(out);
            throw e;
        }
        this.entries = entries;
    }
}
