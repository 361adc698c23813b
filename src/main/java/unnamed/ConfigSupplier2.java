/*
 * Supplies a value chosen by the kind that is fixed at construction. Kind 0 gives a constant
 * supplier of the pipeline default, kind 1 gives cache parameters sized to the heap, kind 3 gives
 * TRUE, and kind 2 or any other kind gives FALSE.
 */
package unnamed;

public final class ConfigSupplier2 implements com.facebook.common.internal.Supplier {
    public final int kind;

    public ConfigSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ConstantSupplier.of(PipelineDefaults.DEFAULT_VALUE);
            case 1:
                {
                    // Cache size grows with the available heap.
                    int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
                    int cacheSize;
                    if (maxMemory < 16777216) {
                        cacheSize = 1048576;
                    } else if (maxMemory < 33554432) {
                        cacheSize = 2097152;
                    } else {
                        cacheSize = 4194304;
                    }
                    // The maximum entry size is one eighth of the cache size. Example: a 64 MiB
                    // heap gives a 4 MiB cache and 512 KiB entries, and a heap under 16 MiB gives
                    // a 1 MiB cache and 128 KiB entries.
                    int maxEntrySize = cacheSize / 8;
                    return new CacheParams(cacheSize, Integer.MAX_VALUE, cacheSize, maxEntrySize);
                }
            case 2:
                return Boolean.FALSE;
            case 3:
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }
}
