package unnamed;

/** Takes capture requests to run; requests that could not run yet are handed back through it. */
public interface CaptureSink {
    void submit(CaptureItem item);
}
