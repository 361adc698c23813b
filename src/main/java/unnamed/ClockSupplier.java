package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A task or value source run with no arguments: invoke() does its work and returns the result
 * (Unit.INSTANCE when there is none). It is a Kotlin Function0, so it can go wherever Kotlin code
 * takes a () -> Any? block.
 */
public interface ClockSupplier extends Function0<Object> {
    @Override
    Object invoke();
}
