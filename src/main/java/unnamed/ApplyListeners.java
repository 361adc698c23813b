package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The listeners notified when changes are applied. The list itself is never changed: adding
 * replaces it with a longer copy, under lock, so readers can iterate a list without locking.
 */
public final class ApplyListeners {
    public static final Object lock = new Object();

    public static List listeners = Collections.emptyList();

    private ApplyListeners() {
    }
}
