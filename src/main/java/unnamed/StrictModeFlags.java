/*
 * Flags value with no state: every instance equals every other and prints strict mode as disabled.
 */
package unnamed;

public final class StrictModeFlags {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrictModeFlags)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A constant hash, matching equals, under which all instances are equal.
        return Boolean.hashCode(false);
    }

    public final String toString() {
        return "Flags(strictModeEnabled=false)";
    }
}
