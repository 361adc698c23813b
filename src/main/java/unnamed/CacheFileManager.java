package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Keeps named caches as files in one folder of the app's cache directory.
 */
public final class CacheFileManager {
    public final String directoryName;

    public CacheFileManager(String directoryName) {
        this.directoryName = directoryName;
    }

    /** The folder holding this manager's cache files. */
    public File directory(Context context) {
        return new File(context.getCacheDir(), this.directoryName);
    }

    /** Deletes the file of a cache; a relative path lies in the manager's folder. */
    public static void deleteCache(CacheFileManager manager, Context context, CacheRecord cache) {
        String path = cache.filePath();
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(manager.directory(context), path);
        }
        if (file.exists() && !file.delete()) {
            Log.w("CacheFileManager", "Cannot delete cache file " + file);
        }
    }
}
