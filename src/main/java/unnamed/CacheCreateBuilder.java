/*
 * CacheCreateEvent copies config from it; kind is stored, the boolean argument dropped.
 */
package unnamed;

/** Builds a {@link CacheCreateEvent}. */
public final class CacheCreateBuilder {
    public final int kind;
    public PromptCacheConfig config;

    public CacheCreateBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
