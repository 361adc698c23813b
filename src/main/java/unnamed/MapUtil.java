package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/** Maps built from Kotlin pairs, keeping the order the entries come in. */
public abstract class MapUtil {
    /** A map of the pairs in order; a later pair with the same key wins. */
    @SafeVarargs
    public static <K, V> Map<K, V> toMap(Pair<K, V>... pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(pairs.length * 2);
        for (Pair<K, V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** The entries of first followed by those of second; second wins on equal keys. */
    public static <K, V> LinkedHashMap<K, V> plus(Map<K, V> first, Map<K, V> second) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(first);
        map.putAll(second);
        return map;
    }
}
