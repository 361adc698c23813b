package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's checks made before a cast to a function type. */
public final class TypeChecks {
    private TypeChecks() {
    }

    /**
     * Throws ClassCastException unless the object is null or a Kotlin function taking that many
     * arguments; Kotlin's {@link TypeIntrinsics} does the check.
     */
    public static Object checkFunctionArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
