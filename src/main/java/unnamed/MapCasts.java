package unnamed;

import java.util.Map;

/** Views a map as the mutable map it is. */
public final class MapCasts {
    private MapCasts() {
    }

    public static Map<Object, Object> asMutableMap(Object map) {
        return (Map<Object, Object>) map;
    }
}
