package unnamed;

import java.util.Comparator;

/** Orders queued downloads oldest first (by creation time, then key), so they start in the order they were asked for. */
public final class ComparatorByPriority implements Comparator<DownloadTask> {

    public final int mode;

    public ComparatorByPriority(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(DownloadTask a, DownloadTask b) {
        int byTime = Long.compare(a.createdAt, b.createdAt);
        return byTime != 0 ? byTime : a.key.compareTo(b.key);
    }
}
