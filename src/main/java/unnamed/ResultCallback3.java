package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told once how an overlay step ended: a Boolean, or a word such as "missing" or "lifted". It is a
 * Function1 as well, so it can wait in the same lists as the Kotlin callbacks.
 */
public interface ResultCallback3 extends Function1<Object, Unit> {
    @Override
    Unit invoke(Object result);
}
