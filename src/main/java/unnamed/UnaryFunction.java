package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one operand's value for an input. Kind 10 trims a string's leading and trailing
 * white space; kind 11 gives a number's absolute value (a whole number stays whole). A value of
 * another type, or no value, gives null.
 */
public final class UnaryFunction implements Function1<Object, Object> {
    public final int kind;
    public final Function1 operand;

    public UnaryFunction(int kind, Function1 operand) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public Object invoke(Object input) {
        Object value = this.operand.invoke(input);
        switch (this.kind) {
            case 10:
                return value instanceof String ? ((String) value).trim() : null;
            case 11:
                if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
                    return Math.abs(((Number) value).longValue());
                }
                return value instanceof Number ? (Object) Math.abs(((Number) value).doubleValue()) : null;
            default:
                throw new IllegalStateException("No one-operand function of kind " + this.kind);
        }
    }
}
