/*
 * Mutable holder of the parts of a playback setup, with no behaviour of its own: callers assign
 * and read the fields directly. Callbacks, bandwidth meter and load control exist from
 * construction; the other references stay null until set.
 */
package unnamed;

import java.util.List;

public final class PlaybackHolder {
    public Renderer renderer;
    public final CallbackList callbacks = new CallbackList(0);
    public MediaSource mediaSource;
    public SourceLoader sourceLoader;
    public EventSink eventSink;
    public Timer2 primaryTimer;
    public Timer2 secondaryTimer;
    public Timer2 fallbackTimer;
    public TrackSelector trackSelector;
    public final BandwidthMeter bandwidthMeter = new BandwidthMeter(1);
    public Analytics analytics;
    public final LoadControl loadControl = new LoadControl(0);
    public List listeners;
    public DrmSession drmSession;
    /**
     * Starts at 4 for every new holder.
     */
    public int retryCount = 4;
}
