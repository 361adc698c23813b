package unnamed;

import kotlin.jvm.internal.Lambda;

/** A Kotlin lambda of the given arity; Kotlin's Lambda reports the arity and prints it. */
public abstract class AbstractLambda extends Lambda<Object> {
    public AbstractLambda(int arity) {
        super(arity);
    }
}
