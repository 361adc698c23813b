package unnamed;

import androidx.media3.extractor.DiscardingTrackOutput;

/** A {@link TrackOutput} that reads and drops everything, through media3's DiscardingTrackOutput. */
public final class FallbackSink extends UpstreamTarget {

    public FallbackSink() {
        super(new DiscardingTrackOutput());
    }
}
