package unnamed;

/** The shared helper an {@link ImageCacheConfig} hands to its memory cache; made on first use. */
public final class ColorParser {
    public static ColorParser instance;
}
