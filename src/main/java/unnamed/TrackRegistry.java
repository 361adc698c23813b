package unnamed;

import java.util.ArrayList;

/** The tracks of the file being written, kept in sort-key order; enabled says whether samples are copied. */
public final class TrackRegistry {
    public final boolean enabled;
    public final ArrayList<MuxerTrack> tracks = new ArrayList<>();

    public TrackRegistry(boolean enabled) {
        this.enabled = enabled;
    }
}
