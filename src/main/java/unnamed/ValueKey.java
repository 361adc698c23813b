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

    /** The path of the root itself. */
    public static final ValueKey EMPTY = new ValueKey(new OperatorContext[0]);

    /** The path of one child of the root. */
    public ValueKey(OperatorContext segment) {
        this(new OperatorContext[]{segment});
    }

    /** The path written as keys separated by slashes; empty segments are skipped. */
    public ValueKey(String path) {
        this(parseSegments(path));
    }

    private ValueKey(OperatorContext[] pieces, int start, int end) {
        this.pieces = pieces;
        this.start = start;
        this.end = end;
    }

    private static OperatorContext[] parseSegments(String path) {
        java.util.ArrayList<OperatorContext> segments = new java.util.ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(new OperatorContext(segment));
            }
        }
        return segments.toArray(new OperatorContext[0]);
    }

    public boolean isEmpty() {
        return this.start >= this.end;
    }

    /** The first key of the path, null for the root. */
    public OperatorContext getFront() {
        return isEmpty() ? null : this.pieces[this.start];
    }

    /** The path without its first key; the root stays the root. */
    public ValueKey popFront() {
        return isEmpty() ? this : new ValueKey(this.pieces, this.start + 1, this.end);
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = this.start; i < this.end; i++) {
            builder.append('/').append(this.pieces[i].key);
        }
        return builder.toString();
    }
}
