/*
 * Groups the state of one cache session: storage, a size limit, metadata, an insertion-ordered
 * entry map, last access time and a closed flag.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

/**
 * 缓存会话。
 */
public final class CacheSession {

   public static final Logger LOGGER = Logger.getLogger(CacheSession.class.getName());
   public final CacheStorage storage;
   public final long maxSize;
   public CacheMetadata metadata;
   public LinkedHashMap entries;
   public long lastAccess;
   public boolean closed;

   public CacheSession(long maxSize, CacheStorage storage) {
      this.maxSize = maxSize;
      this.storage = storage;
      // Only the limit, storage and an empty map are set here; metadata stays null, lastAccess
      // zero and closed false until assigned elsewhere.
      this.entries = new LinkedHashMap();
   }
}
