package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * A lambda of a fixed number of parameters, on Kotlin's Lambda, which reports that arity.
 */
public abstract class ArityLambda extends Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
