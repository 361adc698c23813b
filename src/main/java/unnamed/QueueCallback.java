package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;

/**
 * Takes caption messages as the reorder queue lets them go and writes their CEA-608/708 data to
 * the caption tracks the owner keeps in third.
 */
public final class QueueCallback {
    public final int kind;
    public final MultiHandler owner;

    public QueueCallback(MultiHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public void consume(long presentationTimeUs, ParsableByteArray buffer) {
        CeaUtil.consume(presentationTimeUs, buffer, (TrackOutput[]) this.owner.third);
    }
}
