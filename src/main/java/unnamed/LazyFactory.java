package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Makes lazy values, handing on to Kotlin's own. */
public final class LazyFactory {
    private LazyFactory() {
    }

    /** A value computed by initializer when first asked for, guarded as mode says. */
    public static Lazy create(LazyMode mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }
}
