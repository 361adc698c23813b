/*
 * Holds the per-track state used while reading samples from an MP4 track. It pairs the parsed
 * track with its sample table and output, and derives flags from the track's type and format.
 * sampleIndex and currentFormat are the only mutable fields.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.TrueHdSampleRechunker;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.mp4.TrackSampleTable;

import java.util.Objects;

public final class TrackInfo {
    public final Track trackGroup;
    public final TrackSampleTable sampler;
    public final TrackOutput output;
    public final boolean isVideo;
    public final boolean hasCea608;
    public int sampleIndex;
    public Format currentFormat;
    public final TrueHdSampleRechunker trueHdHelper;

    public TrackInfo(Track trackGroup, TrackSampleTable sampler, TrackOutput output) {
        this.trackGroup = trackGroup;
        this.sampler = sampler;
        this.output = output;
        int trackType = trackGroup.type;
        Format format = trackGroup.format;
        // In Media3, track type 2 is the video type.
        this.isVideo = trackType == 2;
        // This is true only when the format's sample MIME type is exactly application/x-itut-t35.
        this.hasCea608 = Objects.equals(format.sampleMimeType, "application/x-itut-t35");
        // A rechunker exists only for TrueHD audio and is null for every other format, so users
        // must check it before use.
        this.trueHdHelper = "audio/true-hd".equals(format.sampleMimeType) ? new TrueHdSampleRechunker() : null;
    }
}
