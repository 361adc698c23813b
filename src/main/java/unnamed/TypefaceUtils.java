package unnamed;

import android.graphics.Typeface;
import android.os.Build;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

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
     * the cast throws. Missing headers use Glide's shared default headers, and a cache key selects
     * the keyed request type.
     */
    public static final GlideUrl toRequestInfo(CardPreview cardPreview) {
        Headers headers;
        if (cardPreview == null) {
            return null;
        }
        Map map = cardPreview.headers;
        if (map != null) {
            LazyHeaders.Builder mapBuilder2 = new LazyHeaders.Builder();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                mapBuilder2.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
            headers = mapBuilder2.build();
        } else {
            headers = Headers.DEFAULT;
            headers.getClass();
        }
        String cacheKey = cardPreview.cacheKey;
        String uri = cardPreview.uri;
        if (cacheKey != null) {
            return new ImageSourceWithHeaders(uri, headers, cacheKey, null);
        }
        return new GlideUrl(uri, headers);
    }
}
