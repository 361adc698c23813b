package unnamed;

/**
 * What is known of one position of a type: its nullability and mutability (null when nothing is
 * known), whether it is definitely not null, and whether the nullability is only a warning.
 */
public final class TypeQualifiers {
    /** Nothing known. */
    public static final TypeQualifiers NONE = new TypeQualifiers(null, null, false, false);

    public final NullabilityKind nullability;
    public final MutabilityKind mutability;
    public final boolean definitelyNotNull;
    public final boolean forWarning;

    public TypeQualifiers(NullabilityKind nullability, MutabilityKind mutability, boolean definitelyNotNull, boolean forWarning) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.forWarning = forWarning;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TypeQualifiers)) {
            return false;
        }
        TypeQualifiers that = (TypeQualifiers) other;
        return that.nullability == nullability && that.mutability == mutability
                && that.definitelyNotNull == definitelyNotNull && that.forWarning == forWarning;
    }

    @Override
    public int hashCode() {
        int result = nullability == null ? 0 : nullability.hashCode();
        result = 31 * result + (mutability == null ? 0 : mutability.hashCode());
        result = 31 * result + (definitelyNotNull ? 1 : 0);
        return 31 * result + (forWarning ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TypeQualifiers(nullability=" + nullability + ", mutability=" + mutability
                + ", definitelyNotNull=" + definitelyNotNull + ", forWarning=" + forWarning + ")";
    }
}
