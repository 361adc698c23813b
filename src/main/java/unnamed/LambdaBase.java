package unnamed;

import kotlin.jvm.internal.Lambda;

/** A Kotlin lambda of the given arity; Kotlin's Lambda does the work. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
