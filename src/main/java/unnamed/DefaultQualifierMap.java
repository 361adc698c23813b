package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** The default qualifiers in force, by the place they apply to. */
public final class DefaultQualifierMap {
    public static final DefaultQualifierMap EMPTY = new DefaultQualifierMap(new EnumMap<ApplicabilityType, DefaultQualifier>(ApplicabilityType.class));

    public final Map<ApplicabilityType, DefaultQualifier> byApplicability;

    public DefaultQualifierMap(Map<ApplicabilityType, DefaultQualifier> byApplicability) {
        EnumMap<ApplicabilityType, DefaultQualifier> copy = new EnumMap<>(ApplicabilityType.class);
        copy.putAll(byApplicability);
        this.byApplicability = Collections.unmodifiableMap(copy);
    }

    /** These defaults with the given qualifier in force for each place it applies to. */
    public DefaultQualifierMap plus(DefaultQualifier qualifier) {
        EnumMap<ApplicabilityType, DefaultQualifier> merged = new EnumMap<>(ApplicabilityType.class);
        merged.putAll(byApplicability);
        for (ApplicabilityType type : qualifier.applicabilities) {
            merged.put(type, qualifier);
        }
        return new DefaultQualifierMap(merged);
    }
}
