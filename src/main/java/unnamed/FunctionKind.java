package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;

/** A kind of function interface (Function, SuspendFunction, KFunction, KSuspendFunction), from Kotlin reflection's own kinds. */
public final class FunctionKind {
    public final FunctionTypeKind kind;

    public FunctionKind(FunctionTypeKind kind) {
        kind.getClass();
        this.kind = kind;
    }

}
