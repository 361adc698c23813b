package unnamed;

/**
 * Logs the life of a prompt cache: its creation, each inference that used it, and its close.
 */
public interface PromptCacheListener {
    void requestCacheCreation(int frameId, int session);

    void reportInference(ContextHolder2 inferenceContext, Object config, Object cacheHit);

    void requestCacheClose();

    /** The cache status numbered {@code session}. */
    static CacheStatus toStatus(int session) {
        return CacheStatus.forNumber(session);
    }
}
