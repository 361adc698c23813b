/*
 * Immutable "CHAP" metadata frame holding a chapter's id, offset range, time range and nested
 * sub-frames, compared by value. The constructor checks the offset order and scans the sub-frames
 * for a text frame with an empty description. equals and hashCode combine the scalar fields so
 * that equal frames always hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Chapter frame.
 */
public final class ChapterFrame extends MetadataFrame implements MetadataEntry {

    public final String chapterId;
    public final int startOffset;
    public final int endOffset;
    public final long startTimeMs;
    public final long endTimeMs;
    public final MetadataFrame[] subFrames;

    public ChapterFrame(
            String chapterId,
            int startOffset,
            int endOffset,
            long startTimeMs,
            long endTimeMs,
            MetadataFrame[] subFrames) {
        super("CHAP");
        // Equal offsets pass, so a zero-length chapter is accepted; only a startOffset greater
        // than endOffset is rejected.
        ArgumentChecks.checkArgument(startOffset <= endOffset);
        this.chapterId = chapterId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        String value = null;
        // Stops at the first TextFrame whose description is empty and that has at least one value,
        // taking that frame's first value; frames of other types are skipped.
        for (MetadataFrame frame : subFrames) {
            if (frame instanceof TextFrame) {
                TextFrame textFrame = (TextFrame) frame;

                if (textFrame.description.equals("") && !textFrame.values.isEmpty()) {
                    value = (String) textFrame.values.get(0);
                    break;
                }
            }
        }
        if (value != null) {
            new TextLabel(null, value);
        }


        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.subFrames = subFrames;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChapterFrame other = (ChapterFrame) o;
        return this.startOffset == other.startOffset
                && this.endOffset == other.endOffset
                && this.startTimeMs == other.startTimeMs
                && this.endTimeMs == other.endTimeMs
                && Objects.equals(this.chapterId, other.chapterId)
                && Arrays.equals(this.subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        // Mixes fields with the multiply-by-31 scheme, e.g. startOffset 1 gives 17 * 31 + 1 = 528
        // after the first step. The long times are cast to int, which keeps only their low 32
        // bits. subFrames is left out, which still gives equal frames equal hashes.
        int hash = 17;
        hash = (hash * 31) + this.startOffset;
        hash = (hash * 31) + this.endOffset;
        hash = (hash * 31) + (int) this.startTimeMs;
        hash = (hash * 31) + (int) this.endTimeMs;
        hash = (hash * 31) + this.chapterId.hashCode();
        return hash;
    }
}
