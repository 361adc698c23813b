package unnamed;

/** Receives finished traces of engine loads. */
public interface TraceReporter {
    void report(TraceRecord trace);
}
