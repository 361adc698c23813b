package unnamed;

import java.util.Collections;

import kotlin.reflect.KFunction;

/**
 * Makes instances from another source. Kind 11 asks an {@link InstanceFactory}; kind 12 calls a
 * Kotlin constructor whose parameters are all optional, leaving each at its default.
 */
public final class FactoryAdapter implements InstanceFactory {
    public final Object source;
    public final int kind;

    public FactoryAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object create() {
        switch (kind) {
            case 11:
                return ((InstanceFactory) source).create();
            case 12:
                return ((KFunction) source).callBy(Collections.emptyMap());
            default:
                throw new IllegalStateException("Unknown factory kind " + kind);
        }
    }
}
