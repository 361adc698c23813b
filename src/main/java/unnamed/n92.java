package unnamed;

/** A reference to one location (d) of a database (c). */
public final class n92 {
    public final Object c;
    public final Object d;

    public n92(pb9 repo, es7 path) {
        this.c = repo;
        this.d = path;
    }

    /** The query for everything at this location. */
    public sg8 o() {
        return new sg8((es7) this.d);
    }
}
