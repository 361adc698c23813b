package unnamed;

import java.util.ArrayList;

/** A list shared by everything that starts out with no entries; nothing is added to it. */
public final class SharedLists {
    public static final ArrayList EMPTY = new ArrayList(0);

    private SharedLists() {
    }
}
