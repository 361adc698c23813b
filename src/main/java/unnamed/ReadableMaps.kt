package unnamed

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

/** The string under name, or null when it is missing or not a string. */
fun ReadableMap.string(name: String): String? =
    if (hasKey(name) && getType(name) == ReadableType.String) getString(name) else null

/** True only for an explicit boolean true under name. */
fun ReadableMap.bool(name: String): Boolean =
    hasKey(name) && getType(name) == ReadableType.Boolean && getBoolean(name)

/**
 * The request headers under name: the string entries of a map, others left out. Null when the
 * value is missing, not a map, or holds no string entry.
 */
fun ReadableMap.headers(name: String): Map<String, String>? {
    if (!hasKey(name) || getType(name) != ReadableType.Map) return null
    val map = getMap(name) ?: return null
    val headers = LinkedHashMap<String, String>()
    val iterator = map.keySetIterator()
    while (iterator.hasNextKey()) {
        val header = iterator.nextKey()
        map.string(header)?.let { headers[header] = it }
    }
    return headers.takeIf { it.isNotEmpty() }
}
