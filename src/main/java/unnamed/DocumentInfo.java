package unnamed;

/** Metadata of a document read from its provider: size in bytes (-1 when unknown), last-modified time in ms, and whether it is a directory. */
public final class DocumentInfo {
    public final long size;
    public final long lastModified;
    public final boolean directory;

    public DocumentInfo(long size, long lastModified, boolean directory) {
        this.size = size;
        this.lastModified = lastModified;
        this.directory = directory;
    }
}
