package unnamed;

import java.util.Objects;

public final class TrackInfo {
    public final q1e trackGroup;
    public final TrackSampler sampler;
    public final rod output;
    public final boolean isVideo;
    public final boolean hasCea608;
    public int sampleIndex;
    public Format2 currentFormat;
    public final TrueHdHelper trueHdHelper;

    public TrackInfo(q1e trackGroup, TrackSampler sampler, rod output) {
        this.trackGroup = trackGroup;
        this.sampler = sampler;
        this.output = output;
        int trackType = trackGroup.b;
        Format2 format = trackGroup.g;
        this.isVideo = trackType == 2;
        this.hasCea608 = Objects.equals(format.mimeType, "application/x-itut-t35");
        this.trueHdHelper = "audio/true-hd".equals(format.mimeType) ? new TrueHdHelper(1) : null;
    }
}
