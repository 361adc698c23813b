/*
 * Holds one item's state. Offsets, a seekable flag, a rate and a flag are fixed at construction.
 * The mutable fields hold the current SeekParameters, requested and actual thumb widths, and
 * serials, targets and timestamps for a pending seek and a capture, plus in-flight and ready
 * flags.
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
    public int thumbWidth;

    public int requestedThumbWidth;
    public long lastSeekRealtime;
    public long captureSnapshot;
    public int pendingSerial;

    public long pendingTargetMs;

    public int captureSerial;

    public boolean captureInFlight;

    public boolean captureReady;

    public SampleHolder(long startOffset, long endOffset, boolean seekable, float rate, boolean flagged) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.seekable = seekable;
        this.rate = rate;
        this.flagged = flagged;

        // -1 marks the capture serial, pending target and pending serial as not yet set.
        this.captureSerial = -1;
        this.pendingTargetMs = -1L;
        this.pendingSerial = -1;
        // The format starts as SeekParameters.DEFAULT. The getClass() call only fails with
        // NullPointerException if that value is null, and has no other effect.
        SeekParameters defaultFormat = SeekParameters.DEFAULT;
        defaultFormat.getClass();
        this.format = defaultFormat;
    }
}
