package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * A default nullability that an annotation on a class or package gives to the places it applies
 * to, and whether it makes type parameters definitely not null.
 */
public final class DefaultQualifier {
    public final NullabilityStatus nullability;
    public final Set<ApplicabilityType> applicabilities;
    public final boolean definitelyNotNull;

    public DefaultQualifier(NullabilityStatus nullability, Set<ApplicabilityType> applicabilities, boolean definitelyNotNull) {
        this.nullability = nullability;
        this.applicabilities = Collections.unmodifiableSet(applicabilities.isEmpty() ? EnumSet.noneOf(ApplicabilityType.class) : EnumSet.copyOf(applicabilities));
        this.definitelyNotNull = definitelyNotNull;
    }

    @Override
    public String toString() {
        return "DefaultQualifier(" + nullability + ", " + applicabilities + ", definitelyNotNull=" + definitelyNotNull + ")";
    }
}
