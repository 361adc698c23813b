package unnamed;

/** Receives finished render results, successful or failed. */
public interface RenderResultSink {
    void deliver(RenderResult result);
}
