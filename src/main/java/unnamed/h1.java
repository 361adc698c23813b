package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument, such as one that adjusts a connection before it is opened. */
public interface h1 extends Function1 {
}
