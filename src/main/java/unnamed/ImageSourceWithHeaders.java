package unnamed;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

/**
 * A Glide image address loaded with the given headers but cached under its own key, so the same
 * image at changing addresses (signed or expiring URLs) is cached once. Glide compares and hashes
 * models by getCacheKey, so two sources with one key are the same image to it.
 */
public final class ImageSourceWithHeaders extends GlideUrl {
    public final String cacheKey;

    /** The last argument is the constructor marker the compiled callers pass, always null. */
    public ImageSourceWithHeaders(String url, Headers headers, String cacheKey, Object marker) {
        super(url, headers);
        this.cacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        return this.cacheKey;
    }
}
