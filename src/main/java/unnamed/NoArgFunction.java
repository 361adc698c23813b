package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments: invoke runs it and answers its result. */
public interface NoArgFunction extends Function0 {
}
