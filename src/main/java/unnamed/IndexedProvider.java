package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies a fixed Kotlin type, chosen by kind. Kind 8 is the type a star projection stands for,
 * Any?; no other kind is defined.
 */
public final class IndexedProvider implements Function0<Object> {
    public final int kind;

    public IndexedProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            return Reflection.nullableTypeOf(Object.class);
        }
        throw new IllegalStateException("No type is defined for kind " + kind);
    }
}
