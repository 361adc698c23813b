package unnamed;

import androidx.media3.common.Metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what goes into an MP4 file: the metadata entries and the tracks, which get their ids in
 * the order they are added.
 */
public final class TrackCollector {
    public final TrackRegistry registry;
    public final List<Metadata.Entry> metadataEntries = new ArrayList<>();
    public final List<MuxerTrack> tracks = new ArrayList<>();
    public int nextTrackId;

    public TrackCollector(TrackRegistry registry) {
        this.registry = registry;
    }

    /** An entry equal to one already present is kept once. */
    public void addMetadata(Metadata.Entry entry) {
        if (!metadataEntries.contains(entry)) {
            metadataEntries.add(entry);
        }
    }
}
