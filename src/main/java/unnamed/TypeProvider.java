package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a type held from construction, chosen by kind. Kind 4 gives the type itself; no other
 * kind is defined.
 */
public final class TypeProvider implements Function0<Object> {
    public final ReflectedType type;
    public final int kind;

    public TypeProvider(ReflectedType type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            return type;
        }
        throw new IllegalStateException("No type is defined for kind " + kind);
    }
}
