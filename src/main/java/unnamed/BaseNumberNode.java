package unnamed;

/**
 * A transform that combines a stored number with a fixed numeric operand. normalize turns the
 * stored value into the number the transform starts from; apply gives the transformed value.
 */
public abstract class BaseNumberNode {
    public final NumberValue operand;

    public BaseNumberNode(NumberValue operand) {
        Assert.check("Operand must be a number", ValueUtils.isNumber(operand));
        this.operand = operand;
    }

    public abstract NumberValue apply(NumberValue value, ExecutionContext context);

    public abstract NumberValue normalize(NumberValue value);

    /** The operand as a double; an integer operand is converted. */
    public final double operandAsDouble() {
        if (operand.isDoubleValue()) {
            return operand.getDoubleValue();
        }
        return (double) operand.getIntegerValue();
    }

    /** The operand as a long; a double operand is cut towards zero. */
    public final long operandAsLong() {
        if (operand.isDoubleValue()) {
            return (long) operand.getDoubleValue();
        }
        return operand.getIntegerValue();
    }
}
