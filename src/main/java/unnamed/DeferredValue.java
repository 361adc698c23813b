package unnamed;

import kotlin.jvm.functions.Function0;

/** A value given by a producer when asked; the producer runs on every request and nothing is kept. */
public final class DeferredValue {
    public final Function0 producer;

    public DeferredValue(Function0 producer) {
        this.producer = producer;
    }
}
