package unnamed;

/** A query of the data at one path. */
public final class ud5 {
    public final es7 path;

    public ud5(es7 path) {
        this.path = path;
    }
}
