package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Keeps named caches as files in one folder of the app's cache directory.
 */
public final class CacheFileManager {
    public final String directoryName;
    /** The caches this manager keeps, by name. */
    public final Map<String, CacheRecord> entries = new LinkedHashMap<>();

    public CacheFileManager(String directoryName) {
        this.directoryName = directoryName;
    }

    /**
     * Runs an update over the entries, one update at a time, with the manager's folder in place;
     * answers what the update answers.
     */
    public Object updateEntries(Context context, Function2<Object, Object, Object> update, Continuation<?> completion) {
        synchronized (this.entries) {
            directory(context).mkdirs();
            return update.invoke(this.entries, completion);
        }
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
