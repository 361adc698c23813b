package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Set;

/**
 * What the rewarded-playback installation keeps: whether it is enabled, the stored set of closed
 * entries (read once, then cached), whether the key store has failed, and the observer told when
 * the stored set is given up.
 */
public final class InstallationState {
    /** The alias of the installation's key in the Android key store. */
    public static final String KEY_ALIAS = "seeclap.rewarded-playback.v1.installation";

    public final Context context;
    public final boolean enabled;
    public final Object cachedValue;
    public volatile boolean keyStoreFailed;
    public volatile Set entries;
    private AtomicFile file;
    private final EntriesObserver observer = new EntriesObserver(this);

    public InstallationState(Context context, boolean enabled, Object cachedValue) {
        this.context = context;
        this.enabled = enabled;
        this.cachedValue = cachedValue;
    }

    /**
     * Opens the Android key store that holds the installation key; throws when it cannot be
     * opened, so nothing that depends on the key goes on without it.
     */
    public static KeyStore checkState() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    /** The observer of the stored entries. */
    public EntriesObserver observer() {
        return observer;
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
