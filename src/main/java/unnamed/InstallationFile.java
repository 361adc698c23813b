package unnamed;

import java.io.File;

/** The file that caches the app's Firebase installation id between runs. */
public final class InstallationFile {
    public final File cacheFile;

    public InstallationFile(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    public File getCacheFile() {
        return cacheFile;
    }
}
