package unnamed;

/** Receives the sample of what a file copy has written so far, after each block. */
public interface HashCallback {
    void invoke(SampleSpec sample);
}
