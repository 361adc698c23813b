/*
 * A mutable record of a media sample's offsets, rate and flags. The five constructor values are
 * fixed, and the remaining fields are set afterwards.
 */
package unnamed;

import androidx.media3.exoplayer.SeekParameters;

public final class SampleHolder {
    public final long endOffset;
    public final long startOffset;
    public final boolean seekable;

    public final float rate;
    public final boolean flagged;

    public SeekParameters format;
    public int extraFlags;

    public int flags;
    public long position;
    public long size;
    public int sequence;

    public long timeStamp;

    public int trackIndex;

    public boolean keyFrame;

    public boolean encrypted;

    public SampleHolder(long startOffset, long endOffset, boolean seekable, float rate, boolean flagged) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.seekable = seekable;
        this.rate = rate;
        this.flagged = flagged;

        // trackIndex, timeStamp and sequence start at -1 rather than Java's default 0. format
        // starts at SeekParameters.DEFAULT instead of null.
        this.trackIndex = -1;
        this.timeStamp = -1L;
        this.sequence = -1;
        SeekParameters defaultFormat = SeekParameters.DEFAULT;
        defaultFormat.getClass();
        this.format = defaultFormat;
    }
}
