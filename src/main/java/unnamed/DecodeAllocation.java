package unnamed;

/**
 * One reservation in the MemoryLedger: its size in bytes and whether it is for a large decode.
 * inUse stays true while its request holds it; refCount counts other holders, and the bytes are
 * given back only once both are gone.
 */
public final class DecodeAllocation {
    public final boolean large;
    public final long bytes;
    public boolean inUse;
    public int refCount;

    public DecodeAllocation(boolean large, long bytes) {
        this.large = large;
        this.bytes = bytes;
        this.inUse = true;
    }
}
