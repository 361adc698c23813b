/*
 * Adds a fixed operand to a number value, keeping integer arithmetic when both sides are integers
 * and switching to double otherwise. Inputs that are not numbers count as 0.
 */
package unnamed;

public final class NumberAddNode extends BaseNumberNode {
    @Override // unnamed.BaseNumberNode
    public final NumberValue apply(NumberValue numberValue, ExecutionContext executionContext) {
        // A missing or non-number input becomes integer 0, so the result is the operand itself.
        NumberValue baseValue = normalize(numberValue);
        if (ValueUtils.isInteger(baseValue) && ValueUtils.isInteger(this.operand)) {
            long base = baseValue.getIntegerValue();
            long increment = operandAsLong();
            long sum = base + increment;
            // Saturate on signed overflow.
            if (((base ^ sum) & (increment ^ sum)) < 0) {
                sum = sum >= 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
            }
            NumberValueBuilder builder = NumberValue.newBuilder();
            builder.setIntegerValue(sum);
            return (NumberValue) builder.build();
        } else if (ValueUtils.isInteger(baseValue)) {
            // An integer base with a non-integer operand gives a double result, e.g. 2 + 0.5 =
            // 2.5.
            double sum = operandAsDouble() + baseValue.getIntegerValue();
            NumberValueBuilder builder = NumberValue.newBuilder();
            builder.setDoubleValue(sum);
            return (NumberValue) builder.build();
        } else {
            // Any remaining normalized value must be a double; otherwise the check reports the
            // input's class.
            Assert.check("Expected NumberValue to be of type DoubleValue, but was " + numberValue.getClass().getCanonicalName(), baseValue != null && baseValue.isDoubleValue());
            double sum = operandAsDouble() + baseValue.getDoubleValue();
            NumberValueBuilder builder = NumberValue.newBuilder();
            builder.setDoubleValue(sum);
            return (NumberValue) builder.build();
        }
    }

    @Override // unnamed.BaseNumberNode
    public final NumberValue normalize(NumberValue numberValue) {
        if (ValueUtils.isNumber(numberValue)) {
            return numberValue;
        }
        NumberValueBuilder builder = NumberValue.newBuilder();
        builder.setIntegerValue(0L);
        return (NumberValue) builder.build();
    }

    public NumberAddNode(NumberValue numberValue) {
        super(numberValue);
    }
}
