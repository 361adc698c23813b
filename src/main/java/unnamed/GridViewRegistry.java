package unnamed;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide state of the programme guide: the live guide views, and the housekeeping of the
 * guide's database files.
 */
public final class GridViewRegistry {
    /** The guide views on screen; copy-on-write so it can be walked while views come and go. */
    public static final CopyOnWriteArraySet entries = new CopyOnWriteArraySet();

    private GridViewRegistry() {
    }

    /**
     * Deletes the files SQLite keeps beside database (rollback journal, write-ahead log and its
     * shared-memory index), so a database built at that path later starts clean.
     */
    public static void cleanUp(File database) {
        String path = database.getPath();
        new File(path + "-journal").delete();
        new File(path + "-wal").delete();
        new File(path + "-shm").delete();
    }
}
