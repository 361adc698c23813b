package unnamed;

import androidx.media3.exoplayer.upstream.Allocation;

/** One link of a chain of allocations; value is null past the last filled node. */
public final class AllocationNode {
    public Allocation value;
    public AllocationNode next;

    public AllocationNode(Allocation value, AllocationNode next) {
        this.value = value;
        this.next = next;
    }
}
