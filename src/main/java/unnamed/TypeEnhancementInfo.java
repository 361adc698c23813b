package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Qualifiers given in advance for the indexed positions of one type (index 0 is the type itself,
 * then its arguments depth first); positions missing from the map are left to the computation.
 */
public final class TypeEnhancementInfo {
    public final Map<Integer, TypeQualifiers> map;

    public TypeEnhancementInfo(Map<Integer, TypeQualifiers> map) {
        this.map = Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public String toString() {
        return "TypeEnhancementInfo" + map;
    }
}
