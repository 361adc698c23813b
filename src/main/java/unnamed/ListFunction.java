package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A function over a list of operand functions, each applied to the same input. Kind 12 is true
 * when every operand gives true (an empty list gives true); kind 13 when any operand gives true
 * (an empty list gives false); both stop at the first operand that decides. Kind 14 takes the
 * operands in (condition, result) pairs and gives the result of the first pair whose condition
 * gives true, or null when none does.
 * <p>
 * Kinds 3 to 8 compute over the operands' values: kind 3 sums numbers (an empty list gives 0),
 * kind 4 multiplies them (an empty list gives 1), kind 5 joins strings (an empty list gives ""),
 * and kinds 6, 7 and 8 take exactly two numbers and give the first minus, divided by, or modulo the
 * second. Results are whole numbers when every value is whole (division then rounds toward zero),
 * otherwise decimals; a value of another type, or a whole division by zero, gives null.
 */
public final class ListFunction implements Function1<Object, Object> {
    public final int kind;
    public final List operands;

    public ListFunction(int kind, List operands) {
        this.kind = kind;
        this.operands = operands;
    }

    @Override
    public Object invoke(Object input) {
        switch (this.kind) {
            case 12:
                for (Object operand : this.operands) {
                    if (!Boolean.TRUE.equals(((Function1) operand).invoke(input))) {
                        return false;
                    }
                }
                return true;
            case 13:
                for (Object operand : this.operands) {
                    if (Boolean.TRUE.equals(((Function1) operand).invoke(input))) {
                        return true;
                    }
                }
                return false;
            case 14:
                for (int i = 0; i + 1 < this.operands.size(); i += 2) {
                    if (Boolean.TRUE.equals(((Function1) this.operands.get(i)).invoke(input))) {
                        return ((Function1) this.operands.get(i + 1)).invoke(input);
                    }
                }
                return null;
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
                return arithmetic(input);
            case 5: {
                StringBuilder joined = new StringBuilder();
                for (Object operand : this.operands) {
                    Object value = ((Function1) operand).invoke(input);
                    if (!(value instanceof String)) {
                        return null;
                    }
                    joined.append((String) value);
                }
                return joined.toString();
            }
            default:
                throw new IllegalStateException("No list function of kind " + this.kind);
        }
    }

    // Folds the operands' numeric values with this kind's operator, from left to right.
    private Object arithmetic(Object input) {
        boolean whole = true;
        long wholeResult = this.kind == 4 ? 1L : 0L;
        double decimalResult = wholeResult;
        boolean first = true;
        for (Object operand : this.operands) {
            Object value = ((Function1) operand).invoke(input);
            if (!(value instanceof Number)) {
                return null;
            }
            boolean valueWhole = value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte;
            long wholeValue = ((Number) value).longValue();
            double decimalValue = ((Number) value).doubleValue();
            if (whole && !valueWhole) {
                whole = false;
            }
            if (first && this.kind >= 6) {
                // The two-operand kinds start from their first value.
                wholeResult = wholeValue;
                decimalResult = decimalValue;
                first = false;
                continue;
            }
            first = false;
            switch (this.kind) {
                case 3:
                    wholeResult += wholeValue;
                    decimalResult += decimalValue;
                    break;
                case 4:
                    wholeResult *= wholeValue;
                    decimalResult *= decimalValue;
                    break;
                case 6:
                    wholeResult -= wholeValue;
                    decimalResult -= decimalValue;
                    break;
                case 7:
                    wholeResult = wholeValue == 0 ? 0 : wholeResult / wholeValue;
                    decimalResult /= decimalValue;
                    break;
                default:
                    wholeResult = wholeValue == 0 ? 0 : wholeResult % wholeValue;
                    decimalResult %= decimalValue;
                    break;
            }
            if (whole && wholeValue == 0 && (this.kind == 7 || this.kind == 8)) {
                return null;
            }
        }
        return whole ? (Object) wholeResult : (Object) decimalResult;
    }
}
