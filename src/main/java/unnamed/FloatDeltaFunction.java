/*
 * A one-argument callback that subtracts each incoming number from a shared float holder, stores
 * the difference back, and forwards it to a wrapped callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatDeltaFunction extends LambdaBase implements Function1 {
    public final int variant;
    public final FloatHolder holder;
    public final Function1 callback;

    public FloatDeltaFunction(FloatHolder h, Function1 function1, int i) {
        super(1);
        // Selects the switch branch; both branches perform the same update.
        this.variant = i;
        this.holder = h;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        FloatHolder floatHolder = this.holder;
        switch (variant) {
            case 0:
                float floatValue = ((Number) obj).floatValue();
                // Example: holder 10.0 and argument 3 give 7.0, which is stored and passed on; a
                // following call with 2 gives 5.0.
                float lastValue = floatHolder.value - floatValue;
                floatHolder.value = lastValue;
                function1.invoke(Float.valueOf(lastValue));
                return unit;
            default:
                float floatValue2 = ((Number) obj).floatValue();
                float lastValue2 = floatHolder.value - floatValue2;
                floatHolder.value = lastValue2;
                function1.invoke(Float.valueOf(lastValue2));
                return unit;
        }
    }
}
