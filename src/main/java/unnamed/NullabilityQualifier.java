/*
 * Wraps one Nullability value as an immutable value object whose equality, hash and text all come
 * from that single field.
 */
package unnamed;

/** A nullability that a default annotation imposes. */
public final class NullabilityQualifier {
    public final Nullability qualifier;

    public NullabilityQualifier(Nullability qualifier) {
        this.qualifier = qualifier;
    }

    @Override
    public boolean equals(Object obj) {
        // Enum constants are unique, so comparing with == is enough.
        return obj instanceof NullabilityQualifier && ((NullabilityQualifier) obj).qualifier == qualifier;
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode();
    }

    @Override
    public String toString() {
        return "NullabilityQualifier(qualifier=" + qualifier + ")";
    }
}
