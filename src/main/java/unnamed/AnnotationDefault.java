/*
 * Value type for a default nullability annotation's effect. The two-argument constructor works out
 * definitelyNotNull from the qualifier, and equals, hashCode and toString cover all three fields.
 */
package unnamed;

import java.util.List;

/**
 * What a default-qualifier annotation imposes: a nullability, the places it applies to, and
 * whether the types become definitely not-null. Left out, that last one follows the
 * nullability: true for NOT_NULL.
 */
public final class AnnotationDefault {
    public final NullabilityQualifier nullabilityQualifier;
    public final List<ElementType> applicabilityTypes;
    public final boolean definitelyNotNull;

    public AnnotationDefault(NullabilityQualifier nullabilityQualifier, List<ElementType> applicabilityTypes, boolean definitelyNotNull) {
        this.nullabilityQualifier = nullabilityQualifier;
        this.applicabilityTypes = applicabilityTypes;
        this.definitelyNotNull = definitelyNotNull;
    }

    public AnnotationDefault(NullabilityQualifier nullabilityQualifier, List<ElementType> applicabilityTypes) {
        // Example: a qualifier whose qualifier field is NOT_NULL gives true, and any other
        // nullability gives false.
        this(nullabilityQualifier, applicabilityTypes, nullabilityQualifier.qualifier == Nullability.NOT_NULL);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false. nullabilityQualifier and
        // applicabilityTypes must be non-null, or equals and hashCode throw.
        if (!(obj instanceof AnnotationDefault)) {
            return false;
        }
        AnnotationDefault other = (AnnotationDefault) obj;
        // List equality depends on order, so the same places listed in a different order make two
        // defaults unequal.
        return nullabilityQualifier.equals(other.nullabilityQualifier)
                && applicabilityTypes.equals(other.applicabilityTypes)
                && definitelyNotNull == other.definitelyNotNull;
    }

    @Override
    public int hashCode() {
        // Example: field hashes 2 and 3 with definitelyNotNull true give (2*31+3)*31+1 = 2016.
        return (nullabilityQualifier.hashCode() * 31 + applicabilityTypes.hashCode()) * 31 + (definitelyNotNull ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AnnotationDefault(nullabilityQualifier=" + nullabilityQualifier + ", applicabilityTypes="
                + applicabilityTypes + ", definitelyNotNull=" + definitelyNotNull + ")";
    }
}
