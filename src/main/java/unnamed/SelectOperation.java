/*
 * Wraps an array of select cases as a scoped operation named "select". Executing it runs
 * Selections.select over the cases for the given input and returns that single result, converted
 * to a value, in a one-element list. Equality and hashing use the array contents together with the
 * scope.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class SelectOperation extends ScopedOperation {
    public final SelectCase[] operands;

    public SelectOperation(SelectCase[] operandArray, OperationScope scope) {
        super("select", scope);
        operands = operandArray;
    }

    @Override
    public final List execute(SelectionInput selector) {
        // Calling getClass makes a null selector throw a NullPointerException right away.
        selector.getClass();
        return ArrayUtils2.wrap(new NumberValue[]{ValueUtils.toValue(Selections.select(operands, selector))});
    }

    @Override
    public final String describe() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final ScopedOperation copyWithScope(OperationScope scope) {
        // The new operation shares this operands array; it is not a copy.
        return new SelectOperation(operands, scope);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectOperation)) return false;
        SelectOperation selectOperation = (SelectOperation) obj;
        SelectCase[] operandArray = selectOperation.operands;
        return Arrays.equals(this.operands, operandArray) && ObjectEquality.areEqual(scope, selectOperation.scope);
    }

    @Override
    public final int hashCode() {
        // The hash combines the scope key with the element-wise array hash, in line with the
        // Arrays.equals comparison used by equals.
        return scope.key.hashCode() + (Arrays.hashCode(operands) * 31);
    }
}
