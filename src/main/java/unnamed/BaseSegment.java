package unnamed;

import java.util.NoSuchElementException;

/**
 * Walks the chunks firstIndex to lastIndex in order, in the manner of media3's
 * BaseMediaChunkIterator. currentIndex starts one before firstIndex, so next() must be called
 * before the first chunk is read.
 */
public abstract class BaseSegment {
    public final long firstIndex;
    public final long lastIndex;
    public long currentIndex;

    public BaseSegment(long firstIndex, long lastIndex) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.currentIndex = firstIndex - 1;
    }

    /** Moves to the next chunk; false once the walk has gone past lastIndex. */
    public boolean next() {
        this.currentIndex++;
        return this.currentIndex <= this.lastIndex;
    }

    /** Throws NoSuchElementException unless the walk is on a chunk between firstIndex and lastIndex. */
    public final void checkInBounds() {
        if (this.currentIndex < this.firstIndex || this.currentIndex > this.lastIndex) {
            throw new NoSuchElementException();
        }
    }

    /** The start time of the current chunk, in microseconds. */
    public abstract long getStartTimeUs();

    /** The end time of the current chunk, in microseconds. */
    public abstract long getEndTimeUs();
}
