package unnamed;

/** A value closed when its owner disposes of it. */
public interface Closeable1 {
    void close();
}
