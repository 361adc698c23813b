package unnamed;

/** Receives the sample of what a stream copy has written so far, at its start, periodically and on failure. */
public interface ChunkCallback {
    void invoke(SampleSpec sample);
}
