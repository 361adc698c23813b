package unnamed;

/** A named query saved from a bundle: its name, the bundled query and when it was read. */
public final class NamedQueryEntry {
    public final String name;
    public final Object bundle;
    public final long readTime;

    public NamedQueryEntry(String name, QueryBundle bundle, long readTime) {
        this.name = name;
        this.bundle = bundle;
        this.readTime = readTime;
    }
}
