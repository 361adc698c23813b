/*
 * Media source whose initialization data is a byte range taken from its segment base, with a seek
 * map over the whole stream used when no range is given.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class ChunkedMediaSource extends BaseMediaSource {

    public final ByteRange initializationRange;
    public final SeekMapImpl seekMap;

    public ChunkedMediaSource(MediaFormat3 mediaFormat, CollectionBuilder baseUrls, SegmentBase segmentBase, ArrayList extendedQueries, List segments, List indexSegments) {
        super(mediaFormat, baseUrls, segmentBase, extendedQueries, segments, indexSegments);
        Uri.parse(((Link) baseUrls.get(0)).url);

        long rangeLength = segmentBase.rangeLength;
        // A range is kept only for a positive length; a length of 0 or less yields null.
        this.initializationRange = rangeLength <= 0L ? null : new ByteRange(segmentBase.rangeStart, rangeLength, null);
        // Exactly one of the two fields is non-null. Without an initialization range, seekMap
        // wraps a range that starts at 0 with length -1.
        this.seekMap = initializationRange == null ? new SeekMapImpl(new ByteRange(0L, -1L, null), 1) : null;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final SeekMap getSeekMap() {
        return seekMap;
    }

    @Override
    public final ByteRange getInitializationRange() {
        return initializationRange;
    }
}
