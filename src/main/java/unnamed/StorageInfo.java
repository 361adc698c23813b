package unnamed;

/** The result of probing a path: its state, whether it is a directory, and its size in bytes (-1 when unknown). */
public final class StorageInfo {
    public final StorageState status;
    public final boolean directory;
    public final long size;

    public StorageInfo(StorageState status, boolean directory, long size) {
        this.status = status;
        this.directory = directory;
        this.size = size;
    }
}
