package unnamed;

/**
 * A cache whose file is still being written. It takes its place among the caches by name as soon
 * as writing starts, so no eviction deletes it meanwhile.
 */
public final class WritingCacheEntry implements CacheRecord {
    public final String name;
    public final String path;

    public WritingCacheEntry(String name, String path) {
        this.name = name;
        this.path = path;
    }

    @Override
    public String name() {
        return this.name;
    }

    @Override
    public String filePath() {
        return this.path;
    }
}
