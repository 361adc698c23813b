package unnamed;

import com.facebook.common.internal.Supplier;

import java.io.File;

/**
 * Supplies the directory an image cache lives in. Kind 1 gives the cache directory of the
 * application context of the {@link ImageCacheConfig} it was made for.
 */
public final class CacheDirectorySupplier implements Supplier {
    public final Object owner;
    public final int kind;

    public CacheDirectorySupplier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public File get() {
        switch (this.kind) {
            case 1: {
                ImageCacheConfig config = (ImageCacheConfig) this.owner;
                return config.context.getApplicationContext().getCacheDir();
            }
            default:
                throw new IllegalStateException("No cache directory for kind " + this.kind);
        }
    }
}
