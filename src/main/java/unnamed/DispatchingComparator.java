package unnamed;

import java.util.Comparator;

/** Orders tracks by their sort key, lowest first. */
public final class DispatchingComparator implements Comparator<Object> {
    public final int id;

    public DispatchingComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((MuxerTrack) first).sortKey, ((MuxerTrack) second).sortKey);
    }
}
