package unnamed;

import androidx.media3.extractor.TrackOutput;

/** The caption track outputs that the SEI messages of a video stream are written to. */
public final class CaptionOutputs {
    public final TrackOutput[] sink;

    public CaptionOutputs(TrackOutput[] sink) {
        this.sink = sink;
    }
}
