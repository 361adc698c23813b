/*
 * Holds the program splice PTS, the playback position in microseconds and the descriptor list of
 * an SCTE-35 splice insert command. The descriptors are wrapped in an unmodifiable view, so later
 * changes to the passed list still show through. toString prints the two times and leaves out the
 * descriptors.
 */
package unnamed;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {
    public final List spliceDescriptors;
    public final long splicePlaybackPositionUs;
    public final long splicePts;

    public SpliceInsertCommand(long splicePts, long splicePlaybackPositionUs, List descriptors) {
        this.splicePts = splicePts;
        this.splicePlaybackPositionUs = splicePlaybackPositionUs;
        this.spliceDescriptors = Collections.unmodifiableList(descriptors);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SCTE-35 SpliceInsertCommand { programSplicePts=").append(this.splicePts)
                .append(", programSplicePlaybackPositionUs= ");
        return StringBuilderUtils.appendAndBuild(this.splicePlaybackPositionUs, " }", builder);
    }
}
