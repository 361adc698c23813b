package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gives each audio track group of a player a stable id: its place in the order the groups were
 * first seen, so an id handed to JS still names the same group after the player re-prepares (for
 * instance when audio falls back to software decoding and the groups come back in a new order).
 * names holds the groups the player had before such a re-prepare; they keep their ids.
 */
public final class EventTracker {
    public final int initialCapacity;
    /** The media track groups seen so far; a group's stable id is its index here. */
    public final List<TrackGroup> entries;
    /** Groups of the player before a re-prepare, taken over as the first entries. */
    public List<TrackGroup> names = Collections.emptyList();

    public EventTracker(int initialCapacity) {
        this.initialCapacity = initialCapacity;
        this.entries = new ArrayList<>(initialCapacity);
    }

    public int stableGroupId(Tracks.Group group, int position) {
        TrackGroup mediaGroup = group.getMediaTrackGroup();
        if (entries.isEmpty() && !names.isEmpty()) {
            entries.addAll(names);
        }
        int index = indexOf(mediaGroup);
        if (index >= 0) {
            return index;
        }
        entries.add(mediaGroup);
        return entries.size() - 1;
    }

    private int indexOf(TrackGroup mediaGroup) {
        // Groups match by content (id, type and formats), not identity: a re-prepared source makes
        // new TrackGroup objects for the same streams.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).equals(mediaGroup)) {
                return i;
            }
        }
        return -1;
    }
}
