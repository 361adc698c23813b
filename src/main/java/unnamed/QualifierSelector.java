package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Picks one qualifier from a type's own and those of the types it overrides. */
public final class QualifierSelector {
    private QualifierSelector() {
    }

    /**
     * In a covariant position the overridden types' narrowest qualifier (low before high) is
     * used unless the type's own says otherwise, and an own high over an overridden low gives
     * nothing. Elsewhere all must agree: the single qualifier among own and overridden, else null.
     */
    public static Object select(Set qualifiers, Object low, Object high, Object own, boolean isCovariant) {
        if (isCovariant) {
            Object fromOverridden = qualifiers.contains(low) ? low : qualifiers.contains(high) ? high : null;
            if (fromOverridden == low && own == high) {
                return null;
            }
            return own != null ? own : fromOverridden;
        }
        Set effective = qualifiers;
        if (own != null) {
            effective = new HashSet(qualifiers);
            effective.add(own);
        }
        if (effective.size() != 1) {
            return null;
        }
        Iterator iterator = effective.iterator();
        return iterator.next();
    }
}
