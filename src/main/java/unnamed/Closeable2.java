package unnamed;

/** A second kind of value closed when its owner disposes of it. */
public interface Closeable2 {
    void close();
}
