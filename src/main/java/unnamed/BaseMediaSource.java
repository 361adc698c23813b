package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.RangedUri;

import java.util.ArrayList;
import java.util.List;

/**
 * One representation of a DASH adaptation set: its format, the base URLs its segments are
 * resolved against and how it is cut into segments. Subclasses tell where the initialization data
 * and the segment index are.
 */
public abstract class BaseMediaSource {
    public final Format format;
    public final CollectionBuilder baseUrls;
    public final SegmentBase segmentBase;
    public final ArrayList extendedQueries;
    public final List segments;
    public final List indexSegments;

    public BaseMediaSource(Format format, CollectionBuilder baseUrls, SegmentBase segmentBase, ArrayList extendedQueries, List segments, List indexSegments) {
        this.format = format;
        this.baseUrls = baseUrls;
        this.segmentBase = segmentBase;
        this.extendedQueries = extendedQueries;
        this.segments = segments;
        this.indexSegments = indexSegments;
    }

    /** The key the representation's data is cached under, or null for the default key. */
    public abstract String getKey();

    /** The segment index, or null when it must first be loaded from the initialization range. */
    public abstract DashSegmentIndex getSeekMap();

    /** The byte range that holds the segment index, or null when there is none. */
    public abstract RangedUri getInitializationRange();
}
