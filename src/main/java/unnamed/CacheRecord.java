package unnamed;

/**
 * One named cache on disk, finished or still being written: its name and the path of its file.
 */
public interface CacheRecord {
    String name();

    String filePath();
}
