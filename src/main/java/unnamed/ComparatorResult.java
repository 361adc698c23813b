package unnamed;

import java.util.Comparator;

/**
 * A chain of comparisons in the manner of Guava's ComparisonChain: each compare goes on to the next
 * only while everything so far was equal. EQUAL is the chain still comparing; once a comparison
 * differs the chain becomes LESS or GREATER, which ignore further comparisons and give -1 or 1 as
 * the result.
 */
public abstract class ComparatorResult {
    public static final ComparatorResult EQUAL = new ComparatorResults();
    public static final ComparatorResult LESS = new Decided(-1);
    public static final ComparatorResult GREATER = new Decided(1);

    public abstract ComparatorResult compare(Object left, Object right, Comparator comparator);

    public abstract ComparatorResult compare(int left, int right);

    /** Compares booleans with true ordered before false. */
    public abstract ComparatorResult compareTrueFirst(boolean left, boolean right);

    /** Compares booleans with false ordered before true. */
    public abstract ComparatorResult compareFalseFirst(boolean left, boolean right);

    /** Negative, zero or positive as the first differing comparison was (zero when none differed). */
    public abstract int result();

    /** A chain whose outcome is already decided. */
    private static final class Decided extends ComparatorResult {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public ComparatorResult compare(Object left, Object right, Comparator comparator) {
            return this;
        }

        @Override
        public ComparatorResult compare(int left, int right) {
            return this;
        }

        @Override
        public ComparatorResult compareTrueFirst(boolean left, boolean right) {
            return this;
        }

        @Override
        public ComparatorResult compareFalseFirst(boolean left, boolean right) {
            return this;
        }

        @Override
        public int result() {
            return this.result;
        }
    }
}
