package unnamed;

/** Helpers of the measure and lookahead passes. */
public final class LookaheadUtils {
    private LookaheadUtils() {
    }

    /** Whether node still has a measure or layout pending. */
    public static boolean needsRemeasure(LayoutNodeRef node) {
        return node.measurePending || node.layoutPending;
    }
}
