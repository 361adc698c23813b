package unnamed;

/** Bit arithmetic of hash tries. */
public final class BitOps {
    private BitOps() {
    }

    /** The five bits of hash at shift: which of a trie node's 32 slots the hash falls in. */
    public static int indexFor(int hash, int shift) {
        return (hash >> shift) & 0x1F;
    }
}
