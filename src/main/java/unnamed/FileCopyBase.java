package unnamed;

/**
 * A validated copy destination ready to receive a source: copyFile writes the source file or
 * directory there and gives the location of the copy. It suspends through continuation.
 */
public abstract class FileCopyBase {
    public abstract Object copyFile(FileHandle source, lw1 continuation);
}
