package unnamed;

/** Told what a player view may now do with its source. */
public interface Processor {
    void process(PlaybackRequest request);
}
