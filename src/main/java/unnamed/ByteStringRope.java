package unnamed;

/**
 * A byte string made of two shorter ones, left before right, without copying their bytes.
 */
public final class ByteStringRope extends ByteStringNode {
    /**
     * The shortest a balanced rope of each depth may be: a Fibonacci sequence starting 1, 1, up to
     * the largest such value that fits an int, then Integer.MAX_VALUE.
     */
    public static final int[] MIN_LENGTHS;

    static {
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        int f1 = 0;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTHS = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTHS.length; i++) {
            MIN_LENGTHS[i] = lengths.get(i);
        }
    }

    public final ByteStringNode left;
    public final ByteStringNode right;
    public final int totalSize;
    private final int depth;

    public ByteStringRope(ByteStringNode left, ByteStringNode right) {
        this.left = left;
        this.right = right;
        this.totalSize = left.size() + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    /** The shortest a balanced rope of the given depth may be; Integer.MAX_VALUE past the table. */
    public static int minLength(int depth) {
        if (depth >= MIN_LENGTHS.length) {
            return Integer.MAX_VALUE;
        }
        return MIN_LENGTHS[depth];
    }

    @Override
    public int size() {
        return this.totalSize;
    }

    @Override
    public int treeDepth() {
        return this.depth;
    }

    @Override
    public boolean isBalanced() {
        return this.totalSize >= minLength(this.depth);
    }
}
