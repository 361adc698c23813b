package unnamed;

import java.util.Comparator;

/** Orders layout nodes by depth, shallow first; nodes at the same depth by identity. */
public final class DepthComparator implements Comparator<LayoutNodeRef> {
    public static final DepthComparator INSTANCE = new DepthComparator();

    @Override
    public int compare(LayoutNodeRef a, LayoutNodeRef b) {
        int byDepth = Integer.compare(a.depth, b.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
