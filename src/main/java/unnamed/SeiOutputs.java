package unnamed;

import androidx.media3.extractor.TrackOutput;

/** The caption track outputs that a stream's SEI messages are written to. */
public final class SeiOutputs {
    public final TrackOutput[] channels;

    public SeiOutputs(TrackOutput[] channels) {
        this.channels = channels;
    }
}
