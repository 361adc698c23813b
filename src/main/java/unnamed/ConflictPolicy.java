/*
 * Policies for handling conflicts, each with a string value that is also its toString form and the
 * key in a value-to-constant lookup map.
 */
package unnamed;

import java.util.HashMap;

/**
 * Conflict policies, looked up by their string value.
 */
public enum ConflictPolicy {

    UNKNOWN("unknown"),
    DUPLICATE("duplicate"),
    WRAP("wrap"),
    NONE("none");

    /**
     * Filled by the static block from every constant's value, so get returns null for strings that
     * match no constant.
     */
    public final static HashMap byValue = new HashMap();

    public final String value;

    ConflictPolicy(String innerEnumVal) {
        this.value = innerEnumVal;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    static {
        ConflictPolicy[] values = values();

        for (ConflictPolicy a : values) {
            byValue.put(a.toString(), a);
        }
    }
}
