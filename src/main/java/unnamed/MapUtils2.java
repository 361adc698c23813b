package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Map filling, handed on to Kotlin's map functions. */
public final class MapUtils2 {
    private MapUtils2() {
    }

    /** Puts each pair's first as key and second as value, later pairs winning. */
    public static void putAll(Map map, Pair[] pairs) {
        MapsKt.putAll(map, pairs);
    }

    /** A read-only map of the pairs in order, later pairs winning. */
    public static Map mapOf(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
