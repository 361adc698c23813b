package unnamed;

import android.graphics.Typeface;
import android.os.Build;

import java.util.Map;
import java.util.Set;

public abstract class TypefaceUtils {
    /**
     * API 28 and later asks FontProvider, and older releases fall back to bold. A null typeface
     * throws NullPointerException.
     */
    public static final Typeface getDefaultTypeface() {
        Typeface typeface;
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface defaultTypeface = Typeface.DEFAULT;
            typeface = FontProvider.getTypeface();
        } else {
            typeface = Typeface.DEFAULT_BOLD;
        }
        typeface.getClass();
        return typeface;
    }

    /**
     * A null preview gives null. Header entries are copied into a new map and must be Strings, or
     * the cast throws. Missing headers use the shared empty map, and a cache key selects the keyed
     * request type.
     */
    public static final ImageRequest toRequestInfo(CardPreview cardPreview) {
        HeaderMap headers;
        if (cardPreview == null) {
            return null;
        }
        Map map = cardPreview.headers;
        if (map != null) {
            MapBuilder2 mapBuilder2 = new MapBuilder2();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                mapBuilder2.put((String) entry.getKey(), (String) entry.getValue());
            }
            headers = mapBuilder2.build();
        } else {
            headers = MapDefaults.EMPTY;
            headers.getClass();
        }
        String cacheKey = cardPreview.cacheKey;
        String uri = cardPreview.uri;
        if (cacheKey != null) {
            return new ImageSourceWithHeaders(uri, headers, cacheKey, null);
        }
        return new ImageRequest(uri, headers);
    }
}
