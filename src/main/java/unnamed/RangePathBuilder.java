/*
 * Collects key ranges while walking a stack of path keys: startRange opens parenthesised text for
 * the stack up to depth, and endRange closes it, digests it and stores the digest together with
 * the path up to rangeStart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Stack;

public final class RangePathBuilder {
    public final RangeStrategy source;
    public final ArrayList paths = new ArrayList();
    public final ArrayList strings = new ArrayList();
    public StringBuilder rangeBuilder = null;
    public final Stack stack = new Stack();
    public int rangeStart = -1;
    public int depth;
    public boolean first = true;

    public RangePathBuilder(final RangeStrategy source) {
        this.source = source;
    }

    public final void startRange() {
        // An already open range is kept, so a second start does not reset it.
        if (this.rangeBuilder != null) {
            return;
        }
        (this.rangeBuilder = new StringBuilder()).append("(");
        // Each key up to depth opens its own group; a stack of a then b at depth 2 yields "(",
        // escaped a, ":(", escaped b, ":(".
        final PathIterator iterator = new PathIterator(this.buildPath(this.depth));
        while (iterator.hasNext()) {
            this.rangeBuilder.append(KeyUtils.escapeKey(((OperatorContext) iterator.next()).key));
            this.rangeBuilder.append(":(");
        }
        this.first = false;
    }

    public final void endRange() {
        KeyUtils.check("Can't end range without starting a range!", this.rangeBuilder != null);
        // One ")" per depth level plus the outer one balances startRange's output when depth is
        // unchanged between the two calls.
        for (int i = 0; i < this.depth; ++i) {
            this.rangeBuilder.append(")");
        }
        this.rangeBuilder.append(")");
        final ValueKey buildPath = this.buildPath(this.rangeStart);
        final String e = KeyUtils.digest(this.rangeBuilder.toString());
        this.strings.add(e);
        this.paths.add(buildPath);
        // Clearing the builder lets the next startRange begin a new range.
        this.rangeBuilder = null;
    }

    /**
     * Copies the bottom n stack entries in order; n above the stack size makes Stack.get throw.
     */
    public final ValueKey buildPath(final int n) {
        final OperatorContext[] array = new OperatorContext[n];
        for (int i = 0; i < n; ++i) {
            array[i] = (OperatorContext) this.stack.get(i);
        }
        return new ValueKey(array);
    }
}
