package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Settings stored for an app: one entry per configured upload destination. */
public final class AppSettings {
    private final ArrayList<String> entries = new ArrayList<>();

    public Collection<String> entries() {
        return this.entries;
    }
}
