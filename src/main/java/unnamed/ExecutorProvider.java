package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A source of an Executor run with no arguments: invoke() returns the executor. It is a Kotlin
 * Function0, so it can go wherever Kotlin code takes a () -> Executor block.
 */
public interface ExecutorProvider extends Function0<Object> {
    @Override
    Object invoke();
}
