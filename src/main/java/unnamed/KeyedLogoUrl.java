package unnamed;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

/** A logo URL that Glide caches under a key of the caller's choosing instead of the URL. */
public final class KeyedLogoUrl extends GlideUrl {
    private final String cacheKey;

    public KeyedLogoUrl(String url, Headers headers, String cacheKey) {
        super(url, headers);
        this.cacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        return this.cacheKey;
    }
}
