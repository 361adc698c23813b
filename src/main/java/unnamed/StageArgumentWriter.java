package unnamed;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Writes a stage argument in the text form the stage protos carry: expressions and keys by their
 * own toString, numbers in plain decimal, null as "null".
 */
public final class StageArgumentWriter {
    public final String resolve(Object value) {
        if (value instanceof SortKey) {
            SortKey key = (SortKey) value;
            return resolve(key.expression) + " " + key.order.name().toLowerCase(Locale.ROOT);
        }
        if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && !Double.isInfinite(number)) {
                return new BigDecimal(number).toBigInteger().toString();
            }
            return Double.toString(number);
        }
        return String.valueOf(value);
    }
}
