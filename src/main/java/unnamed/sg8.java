package unnamed;

/** What a listener asks for: all data at a path. */
public final class sg8 {
    public final es7 path;

    public sg8(es7 path) {
        this.path = path;
    }
}
