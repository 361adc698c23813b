package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves server values in a tree about to be written: a leaf {".sv": name} becomes the server's
 * value of that name (the timestamp, for instance), and {".sv": {"increment": delta}} becomes the
 * existing number plus delta. Everything else stays as it is.
 */
public final class MapUtils3 {
    private MapUtils3() {
    }

    /** The tree with its server values resolved; the same object when nothing changed. */
    public static ValueState map(ValueState state, ValueState existing, HashMap serverValues) {
        if (state.isLeaf()) {
            Object resolved = resolve(state.value, existing, serverValues);
            return resolved == state.value ? state : new ValueState(resolved);
        }
        MutableRef holder = new MutableRef(state, 0);
        state.forEachChild(new MapTransformer(existing::child, serverValues, holder));
        return (ValueState) holder.value;
    }

    private static Object resolve(Object value, ValueState existing, HashMap serverValues) {
        if (!(value instanceof Map) || !((Map) value).containsKey(".sv")) {
            return value;
        }
        Object op = ((Map) value).get(".sv");
        if (op instanceof String) {
            return serverValues.containsKey(op) ? serverValues.get(op) : value;
        }
        if (op instanceof Map && ((Map) op).get("increment") instanceof Number) {
            Number delta = (Number) ((Map) op).get("increment");
            Object current = existing.value;
            if (!(current instanceof Number)) {
                return delta;
            }
            Number base = (Number) current;
            if (isIntegral(base) && isIntegral(delta)) {
                long sum = base.longValue() + delta.longValue();
                // An overflowing sum falls back to a double, as the server does.
                if (((base.longValue() ^ sum) & (delta.longValue() ^ sum)) < 0) {
                    return base.doubleValue() + delta.doubleValue();
                }
                return sum;
            }
            return base.doubleValue() + delta.doubleValue();
        }
        return value;
    }

    private static boolean isIntegral(Number number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
}
