package unnamed;

import java.util.List;

/** The path found for a value, and whether its composition was tracking when it was found. */
public final class PathResult {
    public final List path;
    public final boolean tracking;

    public PathResult(List path, boolean tracking) {
        this.path = path;
        this.tracking = tracking;
    }
}
