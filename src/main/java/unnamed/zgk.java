package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.LongSupplier;

/** Server values: placeholders such as {".sv": "timestamp"} that are filled in when data is written. */
public final class zgk {
    private zgk() {
    }

    /** The values placeholders resolve to now. */
    public static HashMap a(LongSupplier clock) {
        HashMap values = new HashMap();
        values.put("timestamp", clock.getAsLong());
        return values;
    }

    /** The node with every placeholder replaced; increments add to the existing data. */
    public static p97 d(p97 node, lub existing, HashMap serverValues) {
        return new p97(resolve(node.value, existing.node.value, serverValues));
    }

    private static Object resolve(Object value, Object existing, Map serverValues) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map map = (Map) value;
        if (map.size() == 1 && map.containsKey(".sv")) {
            Object op = map.get(".sv");
            if (op instanceof String && serverValues.containsKey(op)) {
                return serverValues.get(op);
            }
            if (op instanceof Map && ((Map) op).get("increment") instanceof Number) {
                Number delta = (Number) ((Map) op).get("increment");
                if (!(existing instanceof Number)) {
                    return delta;
                }
                Number base = (Number) existing;
                if (isWhole(base) && isWhole(delta)) {
                    long sum = base.longValue() + delta.longValue();
                    // Overflow changes the sign against both operands; then the sum is a double.
                    if (((base.longValue() ^ sum) & (delta.longValue() ^ sum)) >= 0) {
                        return sum;
                    }
                }
                return base.doubleValue() + delta.doubleValue();
            }
            return value;
        }
        LinkedHashMap out = new LinkedHashMap();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Object old = existing instanceof Map ? ((Map) existing).get(e.getKey()) : null;
            out.put(e.getKey(), resolve(e.getValue(), old, serverValues));
        }
        return out;
    }

    private static boolean isWhole(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }
}
