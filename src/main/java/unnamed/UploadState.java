package unnamed;

/**
 * The one upload a pairing session accepts: its announced size in bytes, the id used in
 * /api/upload/<id>, and the relative path of the file it is written to.
 */
public final class UploadState {
    public final long size;
    public final String id;
    public final String path;

    public UploadState(long size, String id, String path) {
        this.size = size;
        this.id = id;
        this.path = path;
    }
}
