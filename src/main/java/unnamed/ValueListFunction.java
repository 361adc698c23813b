package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Builds a list from its operands: each operand applied to the same input gives one element, in order. */
public final class ValueListFunction implements Function1<Object, Object> {
    public final List operands;

    public ValueListFunction(List operands) {
        this.operands = operands;
    }

    @Override
    public Object invoke(Object input) {
        ArrayList values = new ArrayList(this.operands.size());
        for (Object operand : this.operands) {
            values.add(((Function1) operand).invoke(input));
        }
        return values;
    }
}
