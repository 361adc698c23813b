package unnamed;

import androidx.media3.exoplayer.upstream.DefaultAllocator;

import java.util.HashMap;

/**
 * One allocator shared by several players, with a usage counter per key so each user's share of
 * the outstanding allocations can be told apart.
 */
public final class SharedAllocatorRegistry {
    public final DefaultAllocator allocator;
    public final HashMap<AllocatorKey, UsageCounter> usageByKey = new HashMap<>();

    public SharedAllocatorRegistry(DefaultAllocator allocator) {
        this.allocator = allocator;
    }
}
