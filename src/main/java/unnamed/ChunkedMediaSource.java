/*
 * A media source whose initialization data is the byte range taken from a segment base. When that
 * range is empty, it supplies a single-entry seek index that starts at offset 0 instead.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class ChunkedMediaSource extends BaseMediaSource {

    public final androidx.media3.exoplayer.dash.manifest.RangedUri initializationRange;
    public final SeekMapImpl seekMap;

    public ChunkedMediaSource(androidx.media3.common.Format mediaFormat, CollectionBuilder baseUrls, SegmentBase segmentBase, ArrayList extendedQueries, List segments, List indexSegments) {
        super(mediaFormat, baseUrls, segmentBase, extendedQueries, segments, indexSegments);
        // Reads the first base URL; the parsed Uri is not kept.
        Uri.parse(((androidx.media3.exoplayer.dash.manifest.BaseUrl) baseUrls.get(0)).url);

        long rangeLength = segmentBase.rangeLength;
        // Example: rangeStart 0 and rangeLength 512 give a 512-byte init range; a length of 0 or
        // less gives null.
        this.initializationRange = rangeLength <= 0L ? null : new androidx.media3.exoplayer.dash.manifest.RangedUri(null, segmentBase.rangeStart, rangeLength);
        // Built only when there is no init range, so exactly one of the two fields is non-null;
        // the length of -1 leaves the range open-ended.
        this.seekMap = initializationRange == null ? new SeekMapImpl(new androidx.media3.exoplayer.dash.manifest.RangedUri(null, 0L, -1L), 1) : null;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final androidx.media3.exoplayer.dash.DashSegmentIndex getSeekMap() {
        return seekMap;
    }

    @Override
    public final androidx.media3.exoplayer.dash.manifest.RangedUri getInitializationRange() {
        return initializationRange;
    }
}
