package unnamed;

import java.util.Collection;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * A function of two operands' values for the same input. Kinds 8 and 9 test the values for
 * equality and inequality (numbers by numeric value, so 1 equals 1.0); kinds 10 to 13 order them
 * (less, less or equal, greater, greater or equal) and are false when the two cannot be ordered,
 * such as a number against a string or a missing value; kind 14 tests whether the first value, a
 * string or a list, contains the second.
 */
public final class PairedFunction implements Function1<Object, Boolean> {
    public final Function1 first;
    public final Function1 second;
    public final int kind;

    public PairedFunction(Function1 first, Function1 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object input) {
        Object left = this.first.invoke(input);
        Object right = this.second.invoke(input);
        switch (this.kind) {
            case 8:
                return same(left, right);
            case 9:
                return !same(left, right);
            case 10: {
                Integer order = order(left, right);
                return order != null && order < 0;
            }
            case 11: {
                Integer order = order(left, right);
                return order != null && order <= 0;
            }
            case 12: {
                Integer order = order(left, right);
                return order != null && order > 0;
            }
            case 13: {
                Integer order = order(left, right);
                return order != null && order >= 0;
            }
            case 14:
                if (left instanceof String && right instanceof String) {
                    return ((String) left).contains((String) right);
                }
                return left instanceof Collection && ((Collection) left).contains(right);
            default:
                throw new IllegalStateException("No two-operand function of kind " + this.kind);
        }
    }

    private static boolean same(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()) == 0;
        }
        return Objects.equals(left, right);
    }

    // The sign of left against right, or null when the two cannot be ordered.
    @SuppressWarnings("unchecked")
    private static Integer order(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        if (left instanceof Comparable && right != null && left.getClass() == right.getClass()) {
            return ((Comparable) left).compareTo(right);
        }
        return null;
    }
}
