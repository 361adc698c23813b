package unnamed;

/** How an annotation's nullability is reported: not at all, as a warning, or strictly. */
public enum WarningLevel {
    IGNORE,
    WARN,
    STRICT;

    /** The level named by an annotation argument (any case), or null for an unknown name. */
    public static WarningLevel byName(String name) {
        for (WarningLevel level : values()) {
            if (level.name().equalsIgnoreCase(name)) {
                return level;
            }
        }
        return null;
    }
}
