package unnamed;

import java.util.Map;

/**
 * A card's preview image: its address, the request headers to load it with (or null for none),
 * and the key it is cached under instead of the address (or null to key it by the address).
 */
public final class CardPreview {
    public final String uri;
    public final Map headers;
    public final String cacheKey;

    public CardPreview(String uri, Map headers, String cacheKey) {
        this.uri = uri;
        this.headers = headers;
        this.cacheKey = cacheKey;
    }
}
