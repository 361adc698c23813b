package unnamed;

/** An element that holds something to let go of once it has been read. */
public interface Releasable {
    void release();
}
