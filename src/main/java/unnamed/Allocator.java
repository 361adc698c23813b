package unnamed;

import androidx.media3.exoplayer.upstream.Allocation;

/** Hands out fixed-size byte allocations and takes them back. */
public interface Allocator {
    Allocation allocate();

    void release(Allocation allocation);

    /** Releases every allocation along the chain. */
    void releaseChain(AllocationNode allocationNode);

    /** Frees cached allocations that the target size no longer needs. */
    void trim();

    int getIndividualAllocationLength();
}
