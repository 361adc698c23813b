package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;

/**
 * A binary-search seeker whose search always starts from time position 0. Hands on to media3's
 * BinarySearchSeeker, which runs the search between the given time and byte bounds. The library
 * keeps its converter and seeker types to subclasses; the two nested types open them to the
 * seeker's callers (SeekTimeConverter and PositionSeeker).
 */
public abstract class BinarySeeker extends BinarySearchSeeker {

    /** media3's converter from a seek time to the time position the search works on. */
    public interface TimeConverter extends BinarySearchSeeker.SeekTimestampConverter {
    }

    /** media3's seeker that finds where a target time position lies around the input's position. */
    public interface TimestampFinder extends BinarySearchSeeker.TimestampSeeker {
    }

    public BinarySeeker(SeekTimeConverter seekTimeConverter, PositionSeeker positionSeeker, long durationUs,
            long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame,
            int minimumSearchRange) {
        super(seekTimeConverter, positionSeeker, durationUs, 0, ceilingTimePosition, floorBytePosition,
                ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }
}
