package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Names of the measurement flags defined so far, in the order they were defined. */
public final class FlagNames {
    private static final List<String> defined = new CopyOnWriteArrayList<>();
    public static final List names = Collections.unmodifiableList(defined);

    private FlagNames() {
    }

    static void add(String name) {
        if (!defined.contains(name)) {
            defined.add(name);
        }
    }
}
