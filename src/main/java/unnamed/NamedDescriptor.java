/*
 * Attaches a name to a Descriptor. resolveType, getSignature and createRenderer all delegate to
 * the wrapped descriptor, while equals and hashCode combine the name with the descriptor. Two
 * instances are equal when te5.d holds for both fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NamedDescriptor extends BaseDescriptor {
    public final String name;
    public final Descriptor descriptor;

    public NamedDescriptor(String name, Descriptor descriptor) {
        // Both arguments must be non-null; getClass throws NullPointerException otherwise.
        name.getClass();
        descriptor.getClass();
        this.name = name;
        this.descriptor = descriptor;
    }

    @Override
    public final NumberValue resolveType(TypeRef typeRef) {
        typeRef.getClass();
        return descriptor.resolveType(typeRef);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NamedDescriptor)) {
            return false;
        } else {
            NamedDescriptor named_descriptor = (NamedDescriptor) other;
            if (!te5.d(name, named_descriptor.name)) {
                return false;
            } else if (!te5.d(descriptor, named_descriptor.descriptor)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final String getSignature() {
        return descriptor.getSignature();
    }

    @Override
    public final int hashCode() {
        String str = name;
        // The name hash times 31 plus the descriptor hash, built from the same two fields that
        // equals compares.
        return (str.hashCode() * 31) + descriptor.hashCode();
    }

    @Override
    public final Function1 createRenderer(EmptyJournalSupplier supplier) {
        return descriptor.createRenderer(supplier);
    }
}
