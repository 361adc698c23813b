package unnamed;

import java.util.Map;

/**
 * What one image load of a poster card asks for: the url, the cache key that stands in for it and
 * the request headers. Two keys are equal when all three are, so a card can tell whether a load it
 * already holds is still the one wanted.
 */
public final class ImageRequestKey {
    public final String url;
    public final String cacheKey;
    public final Map headers;

    public ImageRequestKey(String url, String cacheKey, Map headers) {
        this.url = url;
        this.cacheKey = cacheKey;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageRequestKey)) {
            return false;
        }
        ImageRequestKey key = (ImageRequestKey) other;
        return ObjectEquality.areEqual(this.url, key.url) && ObjectEquality.areEqual(this.cacheKey, key.cacheKey)
                && ObjectEquality.areEqual(this.headers, key.headers);
    }

    @Override
    public final int hashCode() {
        int result = this.url == null ? 0 : this.url.hashCode();
        result = result * 31 + (this.cacheKey == null ? 0 : this.cacheKey.hashCode());
        return result * 31 + (this.headers == null ? 0 : this.headers.hashCode());
    }

    @Override
    public final String toString() {
        return "ImageRequestKey(url=" + this.url + ", cacheKey=" + this.cacheKey + ", headers=" + this.headers + ")";
    }
}
