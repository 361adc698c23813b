package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands each value it is given on to its consumer. */
public final class ValueForwarder {
    public final Function1<Object, ?> consumer;

    public ValueForwarder(Function1<Object, ?> consumer) {
        this.consumer = consumer;
    }
}
