package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A function over a list of operand functions, each applied to the same input. Kind 12 is true
 * when every operand gives true (an empty list gives true); kind 13 when any operand gives true
 * (an empty list gives false); both stop at the first operand that decides. Kind 14 takes the
 * operands in (condition, result) pairs and gives the result of the first pair whose condition
 * gives true, or null when none does.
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
            default:
                throw new IllegalStateException("No list function of kind " + this.kind);
        }
    }
}
