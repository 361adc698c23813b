package unnamed;

import androidx.media3.common.Format;

/** One track of an MP4 file being written: its sort key (the track id), its format and whether samples are copied. */
public final class MuxerTrack {
    public final int sortKey;
    public final Format format;
    public final boolean sampleCopyEnabled;

    public MuxerTrack(int sortKey, Format format, boolean sampleCopyEnabled) {
        this.sortKey = sortKey;
        this.format = format;
        this.sampleCopyEnabled = sampleCopyEnabled;
    }
}
