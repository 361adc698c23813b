package unnamed;

/** Owns the audio stream whose callback TaskRunner3 kind 7 replaces. */
public final class StreamOwner {
    public final AudioStreamImpl audioStream;

    public StreamOwner(AudioStreamImpl audioStream) {
        this.audioStream = audioStream;
    }
}
