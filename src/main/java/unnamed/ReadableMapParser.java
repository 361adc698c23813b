package unnamed;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads the fields of a rail card that JS sends as a map. */
public final class ReadableMapParser {
    private ReadableMapParser() {
    }

    /** The string under name; a missing or non-string value reads as "". */
    public static String readString(ReadableMap map, String name) {
        String value = ReadableMapsKt.string(map, name);
        return value != null ? value : "";
    }

    /** The non-empty strings of the "tags" array, in order; anything else in it is skipped. */
    public static List<String> readTags(ReadableMap map) {
        if (!map.hasKey("tags") || map.getType("tags") != ReadableType.Array) {
            return Collections.emptyList();
        }
        ReadableArray array = map.getArray("tags");
        if (array == null) {
            return Collections.emptyList();
        }
        ArrayList<String> tags = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            if (array.getType(i) == ReadableType.String) {
                String tag = array.getString(i);
                if (tag != null && !tag.isEmpty()) {
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    /**
     * The image of a map: its "uri" with the "headers" to load it with and its "cacheKey". Null
     * when there is no uri; an empty cache key reads as none.
     */
    public static CardPreview readPreview(ReadableMap map) {
        String uri = ReadableMapsKt.string(map, "uri");
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        String cacheKey = ReadableMapsKt.string(map, "cacheKey");
        return new CardPreview(uri, ReadableMapsKt.headers(map, "headers"), cacheKey == null || cacheKey.isEmpty() ? null : cacheKey);
    }
}
