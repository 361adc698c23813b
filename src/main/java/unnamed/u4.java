package unnamed;

/** Runs a stream callback on the stream's work queue, unless the stream was closed meanwhile. */
public interface u4 {
    void c0(Runnable task);
}
