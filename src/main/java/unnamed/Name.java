package unnamed;

import java.util.Locale;

/** Name helpers. */
public final class Name {
    private Name() {
    }

    /** Trimmed and lower-cased (ROOT locale); null stays null. */
    public static String normalize(String name) {
        return name == null ? null : name.trim().toLowerCase(Locale.ROOT);
    }
}
