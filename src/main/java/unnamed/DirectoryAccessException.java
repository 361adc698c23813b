package unnamed;

import java.io.File;

import kotlin.io.FileSystemException;

/** A directory whose files cannot be listed. */
public final class DirectoryAccessException extends FileSystemException {
    public DirectoryAccessException(File directory) {
        super(directory, null, "Cannot list files in a directory");
    }
}
