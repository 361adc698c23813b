package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Computes a lazy part of a {@link LazyPropertyReference}: kind 0 its getter, kind 1 the Java field
 * holding its delegate (null when the property is not delegated).
 */
public final class PropertyInitializer implements Function0<Object> {
    public final LazyPropertyReference owner;
    public final int kind;

    public PropertyInitializer(LazyPropertyReference owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new PropertyGetter(owner);
            case 1:
                return owner.delegateField();
            default:
                throw new IllegalStateException("No initializer of kind " + kind);
        }
    }
}
