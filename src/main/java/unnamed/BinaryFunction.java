package unnamed;

import java.util.Collection;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * A function of two operands' values for the same input. Kinds 16 and 17 test whether the first
 * string starts or ends with the second; kind 18 whether the second, a regular expression, matches
 * somewhere in the first; kind 19 whether the first value is in the second (an element of a list,
 * or a part of a string). These four are false for values of other types. Kinds 20 and 21 give the
 * smaller and the larger of two numbers (whole when both are whole), or null when either is not a
 * number.
 */
public final class BinaryFunction implements Function1<Object, Object> {
    public final Function1 first;
    public final Function1 second;
    public final int kind;

    public BinaryFunction(Function1 first, Function1 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        Object left = this.first.invoke(input);
        Object right = this.second.invoke(input);
        switch (this.kind) {
            case 16:
                return left instanceof String && right instanceof String && ((String) left).startsWith((String) right);
            case 17:
                return left instanceof String && right instanceof String && ((String) left).endsWith((String) right);
            case 18:
                return left instanceof String && right instanceof String && Pattern.compile((String) right).matcher((String) left).find();
            case 19:
                if (right instanceof String && left instanceof String) {
                    return ((String) right).contains((String) left);
                }
                return right instanceof Collection && ((Collection) right).contains(left);
            case 20:
            case 21: {
                if (!(left instanceof Number) || !(right instanceof Number)) {
                    return null;
                }
                boolean smaller = Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()) <= 0;
                // Kind 20 keeps the smaller value, kind 21 the larger.
                Number chosen = smaller == (this.kind == 20) ? (Number) left : (Number) right;
                if (isWhole(left) && isWhole(right)) {
                    return chosen.longValue();
                }
                return chosen.doubleValue();
            }
            default:
                throw new IllegalStateException("No two-operand function of kind " + this.kind);
        }
    }

    private static boolean isWhole(Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte;
    }
}
