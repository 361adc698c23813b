package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Local media the relay may serve: the content types it admits and the folders a path must lie in. */
public final class LocalMediaFiles {

    public static final Set<String> allowedContentTypes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "video/mp4", "video/x-matroska", "video/webm", "video/mp2t", "video/quicktime", "video/x-msvideo",
            "video/3gpp", "video/mpeg", "audio/mpeg", "audio/mp4", "audio/aac", "audio/flac", "audio/ogg")));

    private LocalMediaFiles() {
    }

    /**
     * The canonical file of path when it is an existing file inside one of roots (".." and links
     * resolved first); otherwise throws.
     */
    public static File resolveWithin(String path, List<File> roots) throws IOException {
        File file = new File(path).getCanonicalFile();
        if (!file.isFile()) throw new IOException("Not a file");
        for (File root : roots) {
            String rootPath = root.getCanonicalPath() + File.separator;
            if (file.getPath().startsWith(rootPath)) return file;
        }
        throw new IOException("Path outside the allowed folders");
    }
}
