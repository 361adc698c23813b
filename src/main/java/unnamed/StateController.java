package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a filtered list: dirty marks that the store changed since the last refresh; refresh()
 * tells each listener whether it did, then clears the mark.
 */
public final class StateController {
    public final StateStore store = new StateStore();
    public boolean dirty;
    public final List<kotlin.jvm.functions.Function1<Boolean, ?>> listeners = new ArrayList<>();

    public final void refresh() {
        boolean changed = dirty;
        dirty = false;
        for (kotlin.jvm.functions.Function1<Boolean, ?> listener : new ArrayList<>(listeners)) {
            listener.invoke(changed);
        }
    }
}
