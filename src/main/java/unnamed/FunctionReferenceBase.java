package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to a named function, as Kotlin's function references are built. */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
