package unnamed;

/** Measures the bandwidth of a playback's loads; kind picks the way it estimates. */
public final class BandwidthMeter {
    public final int kind;

    public BandwidthMeter(int kind) {
        this.kind = kind;
    }
}
