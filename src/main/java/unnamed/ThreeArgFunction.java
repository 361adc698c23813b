package unnamed;

import kotlin.jvm.functions.Function3;

/** A function of three arguments: Kotlin's own function type of arity three. */
public interface ThreeArgFunction extends Function3 {
}
