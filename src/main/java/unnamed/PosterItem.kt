package unnamed

/**
 * One poster of a category rail as JS sends it: the key that identifies it, its texts, the poster,
 * logo and backdrop images (each with request headers and a cache key), its flags and its watch
 * progress (-1 when there is none).
 */
data class PosterItem(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val alt: String,
    @JvmField val caption: String,
    @JvmField val uri: String?,
    @JvmField val headers: Map<String, String>?,
    @JvmField val cacheKey: String?,
    @JvmField val isSaved: Boolean,
    @JvmField val grouped: Boolean,
    @JvmField val newOpacity: Float,
    @JvmField val progress: Float,
    @JvmField val progressIdentityKnown: Boolean,
    @JvmField val logoUri: String?,
    @JvmField val logoHeaders: Map<String, String>?,
    @JvmField val logoCacheKey: String?,
    @JvmField val backdropUri: String?,
    @JvmField val backdropHeaders: Map<String, String>?,
    @JvmField val backdropCacheKey: String?,
    @JvmField val hasArchive: Boolean,
    @JvmField val previewMuted: Boolean,
    @JvmField val previewError: Boolean
)
