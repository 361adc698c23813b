package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set builders.
 */
public final class xt {
    private xt() {
    }

    /** Set of the items, in first-seen order; repeated items count once. */
    public static Set S(Object[] items) {
        return new LinkedHashSet(Arrays.asList(items));
    }
}
