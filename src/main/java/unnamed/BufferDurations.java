package unnamed;

/** The four buffer durations, in milliseconds, that a player's load control is built from. */
public final class BufferDurations {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int playbackBufferMs;
    public final int rebufferMs;

    public BufferDurations(int minBufferMs, int maxBufferMs, int playbackBufferMs, int rebufferMs) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.playbackBufferMs = playbackBufferMs;
        this.rebufferMs = rebufferMs;
    }
}
