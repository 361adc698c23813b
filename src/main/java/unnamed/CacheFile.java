package unnamed;

/**
 * A finished cache: its name and the path of its file. It replaces any cache of the same name
 * once written.
 */
public final class CacheFile implements CacheRecord {
    public final String name;
    public final String path;

    public CacheFile(String name, String path) {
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
