package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of three operands for the same input. Kind 0 is a conditional: when the first
 * operand gives true it gives the second operand's value, otherwise the third's; only the chosen
 * branch is evaluated.
 */
public final class TernaryFunction implements Function1<Object, Object> {
    public final Function1 condition;
    public final Function1 whenTrue;
    public final Function1 whenFalse;
    public final int kind;

    public TernaryFunction(Function1 condition, Function1 whenTrue, Function1 whenFalse, int kind) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return Boolean.TRUE.equals(this.condition.invoke(input)) ? this.whenTrue.invoke(input) : this.whenFalse.invoke(input);
            default:
                throw new IllegalStateException("No three-operand function of kind " + this.kind);
        }
    }
}
