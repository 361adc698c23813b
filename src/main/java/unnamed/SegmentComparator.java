package unnamed;

import java.util.Comparator;

/** Orders segments; {@link #kind} selects how. 4: TabSegments from left to right by center. */
public final class SegmentComparator implements Comparator<Object> {
    public final int kind;

    public SegmentComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 4:
                return Float.compare(((TabSegment) a).center, ((TabSegment) b).center);
            default:
                throw new IllegalStateException("SegmentComparator kind " + kind);
        }
    }
}
