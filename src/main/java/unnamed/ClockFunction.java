package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A clock reading: invoke() returns the current value (wall seconds or elapsed milliseconds). It
 * is a Kotlin () -> Long, so a Kotlin lambda can be passed for it.
 */
public interface ClockFunction extends Function0<Long> {
    @Override
    Long invoke();
}
