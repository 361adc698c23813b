package unnamed;

import android.net.Uri;

import expo.modules.filesystem.unifiedfile.UnifiedFileInterface;

/**
 * A copy destination in a document tree (or any expo-file-system file): its location, and the
 * files and directories that can be created in it.
 */
public final class DirectoryHandle implements FileHandle {
    public final UnifiedFileInterface file;
    public final Uri location;

    public DirectoryHandle(UnifiedFileInterface file) {
        this.file = file;
        this.location = file.getUri();
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public String getFileName() {
        return file.getFileName();
    }

    @Override
    public String getType() {
        return file.getType();
    }

    @Override
    public UnifiedFileInterface unified() {
        return file;
    }

    /** The new child directory called name, or null when it could not be created. */
    public DirectoryHandle createDirectory(String name) {
        UnifiedFileInterface created = file.createDirectory(name);
        return created == null ? null : new DirectoryHandle(created);
    }

    /** The new child file called name with the given MIME type, or null when it could not be created. */
    public DirectoryHandle createFile(String mimeType, String name) {
        UnifiedFileInterface created = file.createFile(mimeType, name);
        return created == null ? null : new DirectoryHandle(created);
    }
}
