package unnamed;

import kotlin.jvm.functions.Function0;

/** A clock read as a Kotlin () -> Long: invoke() gives the current time in milliseconds. */
public interface TimeProvider extends Function0<Long> {
}
