package unnamed;

import android.content.Context;

import java.io.File;

/** The crash reporter's own folder inside the app's files. */
public final class FileStore {
    public final File filesDir;

    public FileStore(Context context) {
        File dir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v2");
        dir.mkdirs();
        this.filesDir = dir;
    }
}
