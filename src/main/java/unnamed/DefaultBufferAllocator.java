/*
 * Pools fixed-size 64 KiB byte buffers. allocate hands out the most recently released buffer or
 * creates a new one, release and releaseChain push buffers back, and trim drops pooled buffers
 * that the target buffer size no longer needs. allocatedCount counts buffers handed out and
 * availableCount counts pooled ones; every method that changes state is synchronized on the
 * instance.
 */
package unnamed;

import java.util.Arrays;

import androidx.media3.exoplayer.upstream.Allocation;

public final class DefaultBufferAllocator implements Allocator {
    public int allocatedCount;
    public int availableCount;
    /**
     * Stack of pooled buffers; slots from index availableCount upward hold null.
     */
    public Allocation[] availableAllocations;
    public final boolean trimOnReset;
    public final int individualAllocationLength;
    public int targetBufferSize;

    public DefaultBufferAllocator() {
        this.trimOnReset = true;
        this.individualAllocationLength = 65536;
        this.availableCount = 0;
        // Starts with room for 100 buffers and doubles when needed.
        this.availableAllocations = new Allocation[100];
    }

    @Override // unnamed.Allocator
    public final synchronized Allocation allocate() {
        Allocation allocation;
        this.allocatedCount++;
        int count = this.availableCount;
        // Reuses the top of the stack (last released, first reused) and clears its slot so the
        // pool keeps no extra reference.
        if (count > 0) {
            Allocation[] allocations = this.availableAllocations;
            int index = count - 1;
            this.availableCount = index;
            allocation = allocations[index];
            allocation.getClass();
            allocations[this.availableCount] = null;
        } else {
            allocation = new Allocation(new byte[this.individualAllocationLength], 0);
            int allocated = this.allocatedCount;
            Allocation[] allocations = this.availableAllocations;
            // Keeps the array at least as long as the number of buffers created and not trimmed,
            // so returning every issued buffer always fits; e.g. the 101st new buffer doubles 100
            // slots to 200.
            if (allocated > allocations.length) {
                this.availableAllocations = Arrays.copyOf(allocations, allocations.length * 2);
            }
        }
        return allocation;
    }

    @Override // unnamed.Allocator
    public final synchronized void release(Allocation allocation) {
        Allocation[] allocations = this.availableAllocations;
        int index = this.availableCount;
        this.availableCount = index + 1;
        // No bounds check here; this relies on the growth step in allocate.
        allocations[index] = allocation;
        this.allocatedCount--;
    }

    @Override // unnamed.Allocator
    public final synchronized void trim() {
        // Buffers still needed = ceil(target / 65536) minus those handed out. Example: a target of
        // 200000 needs 4; with 1 out, 3 pooled buffers are kept and the rest are dropped.
        int max = Math.max(0, Tags.ceilDivide(this.targetBufferSize, this.individualAllocationLength) - this.allocatedCount);
        int count = this.availableCount;
        if (max >= count) {
            return;
        }
        Arrays.fill(this.availableAllocations, max, count, null);
        this.availableCount = max;
    }

    @Override // unnamed.Allocator
    public final int getIndividualAllocationLength() {
        return this.individualAllocationLength;
    }

    @Override // unnamed.Allocator
    public final synchronized void releaseChain(AllocationNode allocationNode) {
        AllocationNode nextNode;
        while (allocationNode != null) {
            Allocation[] allocations = this.availableAllocations;
            Allocation allocation = (Allocation) allocationNode.value;
            allocation.getClass();
            int index = this.availableCount;
            this.availableCount = index + 1;
            allocations[index] = allocation;
            this.allocatedCount--;
            nextNode = (AllocationNode) allocationNode.next;
            // The walk stops at the end of the chain or at a node that holds no buffer.
            if (nextNode == null || (Allocation) nextNode.value == null) {
                nextNode = null;
            }
            allocationNode = nextNode;
        }
    }

    public final synchronized void setTargetBufferSize(int i) {
        // Only a smaller target triggers a trim; a larger one just records the new size.
        boolean shouldTrim = i < this.targetBufferSize;
        this.targetBufferSize = i;
        if (shouldTrim) {
            trim();
        }
    }
}
