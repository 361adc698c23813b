package unnamed;

import expo.modules.filesystem.unifiedfile.UnifiedFileInterface;

/** A file or directory a copy reads from or writes to, over expo-file-system's unified file. */
public interface FileHandle {
    boolean isDirectory();

    /** The file's own name, or null when its backend has none. */
    String getFileName();

    /** The MIME type, or null when unknown. */
    String getType();

    /** The expo-file-system file this handle stands for. */
    UnifiedFileInterface unified();
}
