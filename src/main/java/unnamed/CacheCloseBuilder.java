/*
 * CacheCloseEvent copies config from it; kind is stored, the char dropped.
 */
package unnamed;

/** Builds a {@link CacheCloseEvent}. */
public final class CacheCloseBuilder {
    public final int kind;
    public PromptCacheConfig config;

    public CacheCloseBuilder(char unused, int kind) {
        this.kind = kind;
    }
}
