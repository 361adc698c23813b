package unnamed;

/**
 * The role a focus region plays in its section: the global bar above all sections, a section's
 * header, or its body. NONE marks a region with no (or an unknown) role, and a move that has no
 * target.
 */
public enum RegionRole {
    GLOBAL("global"),
    HEADER("header"),
    BODY("body"),
    NONE("none");

    public static final Companion Companion = new Companion();

    /** The role name as JS sends it and as it is reported back in events. */
    public final String value;

    RegionRole(String value) {
        this.value = value;
    }

    /** Holder for role lookups by name. */
    public static final class Companion {
        private Companion() {
        }
    }
}
