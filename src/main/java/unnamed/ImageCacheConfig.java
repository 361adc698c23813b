/*
 * Builds a fixed image disk-cache configuration from a builder. It requires a context or a
 * directory supplier, and when only a context is given it creates a default supplier and writes it
 * back into the builder. Version, name and the three size limits are constants. The event listener
 * comes from the builder. The memory helper and the pool are process-wide singletons, each created
 * lazily under its own class lock.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ImageCacheConfig {

  public final int version;
  public final String cacheName;
  public final CacheDirectorySupplier directorySupplier;
  public final long maxCacheSize;
  public final long maxLowDiskSize;
  public final CacheEventSink cacheEventListener;
  public final ColorParser memoryCacheHelper;
  public final SharedPool memoryPool;
  public final long maxMemoryCacheSize;
  public final Context context;

  public ImageCacheConfig(final ParseContext builder) {
    super();
    this.context = (Context) builder.context;
    CacheDirectorySupplier dataOp = (CacheDirectorySupplier) builder.directorySupplier;
    boolean hasSource = (dataOp != null) || (this.context != null);
    if (!hasSource) {
      // If Errors.fail returns instead of throwing, throw null still aborts construction with a
      // NullPointerException.
      Errors.fail("Either a non-null context or a base directory path or supplier must be provided.");
      throw null;
    }

    // Changes the caller's builder: the default supplier stays in it after construction.
    if ((dataOp == null) && (this.context != null)) {
      builder.directorySupplier = new CacheDirectorySupplier(this, 1);
    }

    this.version = 1;
    this.cacheName = "image_cache";
    CacheDirectorySupplier directorySupplier = (CacheDirectorySupplier) builder.directorySupplier;
    Objects.requireNonNull(directorySupplier);
    this.directorySupplier = directorySupplier;
    // The limits are 40 MiB (40 x 1048576), 10 MiB for low disk space and 2 MiB for memory.
    this.maxCacheSize = 41943040L;
    this.maxLowDiskSize = 10485760L;
    this.maxMemoryCacheSize = 2097152L;
    this.cacheEventListener = (CacheEventSink) builder.eventListener;
    ColorParser helper;
    // Locks on the class object, so two configs built at the same time get the same helper. The
    // same applies to the pool below.
    synchronized (ColorParser.class) {
      if (ColorParser.instance == null) {
        ColorParser.instance = new ColorParser();
      }

      helper = ColorParser.instance;
    }

    this.memoryCacheHelper = helper;
    SharedPool pool;
    synchronized (SharedPool.class) {
      if (SharedPool.sharedInstance == null) {
        SharedPool.sharedInstance = new SharedPool(0);
      }

      pool = SharedPool.sharedInstance;
    }

    this.memoryPool = pool;
  }
}
