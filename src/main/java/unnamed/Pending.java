package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A pending operation and the listeners attached to it; each is removed once its job completes. */
public final class Pending {
    public final List<Removable> listeners = new CopyOnWriteArrayList<>();
}
