package unnamed;

import java.util.Arrays;

/**
 * An immutable path into the value tree: the child keys from the root down, pieces[start] to
 * pieces[end - 1].
 */
public final class ValueKey {
    public final OperatorContext[] pieces;
    public final int start;
    public final int end;

    public ValueKey(OperatorContext[] segments) {
        this.pieces = Arrays.copyOf(segments, segments.length);
        this.start = 0;
        this.end = segments.length;
    }
}
