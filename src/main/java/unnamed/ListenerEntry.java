package unnamed;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

/**
 * One listener of a ChangeSetDispatcher and the changed values gathered for it since its last
 * pass; the set is emptied once the listener has seen them.
 */
public final class ListenerEntry {
    public final MutableScatterSet<Object> set = new MutableScatterSet<>();
    public final Function1<Object, ?> listener;

    public ListenerEntry(Function1<Object, ?> listener) {
        this.listener = listener;
    }
}
