package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class MapUtils {
  public static final IndexedFunction initialHolder = new IndexedFunction(11);

  /**
   * Equal when the same object, or when the other is a Map with an equal entry set; anything that
   * is not a Map is never equal.
   */
  public static boolean mapEquals(Object instance, Map mPlus) {
    if (mPlus == instance) return true;
    if (instance instanceof Map) {
      Map map = (Map)instance;
      Object entries = mPlus.entrySet();
      return entries.equals((Object)map.entrySet());
    }
    return false;
  }

  public static String mapToString(Map map) {
    int size = map.size();
    ArgumentChecks.checkNonNegative(size, "size");
    // room for about eight characters per entry, capped at 2^30
    int n = (int)Math.min((long)size * 8L, 1073741824L);
    // For 3 entries the builder starts with 24 characters of capacity, plus room to grow.
    StringBuilder stringBuilder = new StringBuilder(n).append('{');
    boolean bl = true;
    for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
      // The separator goes before every entry except the first, so an empty map prints "{}".
      if (!bl) {
        stringBuilder.append(", ");
      }
      stringBuilder.append(entry.getKey());
      stringBuilder.append('=');
      stringBuilder.append(entry.getValue());
      bl = false;
    }
    stringBuilder.append('}');
    String string = stringBuilder.toString();
    return string;
  }

  /** A copy of map, in its iteration order; later changes to map do not show in it. */
  public static Map copyOf(Map map) {
    return MapsKt.toMap(map);
  }

  /** A map of the pairs' firsts to their seconds, in the pairs' order; a later key wins. */
  public static Map mapOf(Pair[] pairs) {
    return MapsKt.mapOf(pairs);
  }
}
