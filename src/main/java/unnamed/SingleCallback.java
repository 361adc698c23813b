package unnamed;

import java.util.Collection;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * A function of one operand's value for an input. Kind 4 negates a boolean; kind 5 lower-cases a
 * string and kind 6 upper-cases it; kind 7 gives the length of a string or the size of a list. A
 * value of another type, or no value, gives null.
 */
public final class SingleCallback implements Function1<Object, Object> {
    public final int kind;
    public final Function1 operand;

    public SingleCallback(int kind, Function1 operand) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public Object invoke(Object input) {
        Object value = this.operand.invoke(input);
        switch (this.kind) {
            case 4:
                return value instanceof Boolean ? !((Boolean) value) : null;
            case 5:
                return value instanceof String ? ((String) value).toLowerCase(Locale.ROOT) : null;
            case 6:
                return value instanceof String ? ((String) value).toUpperCase(Locale.ROOT) : null;
            case 7:
                if (value instanceof String) {
                    return (long) ((String) value).codePointCount(0, ((String) value).length());
                }
                return value instanceof Collection ? (long) ((Collection) value).size() : null;
            default:
                throw new IllegalStateException("No single-operand function of kind " + this.kind);
        }
    }
}
