package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders values for one caller each; kind picks the order. Kind 21: the scrub preview cache's
 * files, newest first (latest lastModified), so the frames past the first few are the oldest.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.kind == 21) {
            return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
        }
        throw new IllegalStateException("Unknown order " + this.kind);
    }
}
