package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Job;

/** The database listeners that are still attached, by the event key they report under. */
public final class ListenerRegistry extends ConcurrentHashMap<String, ResultCallback4> {
    /** Guards jobs. */
    public final Object lock = new Object();
    /** The jobs running for the registered listeners; each removes itself when it completes. */
    public final List<Job> jobs = new ArrayList<>();
    /** The listeners registered with it, in the order they were added. */
    public final List<RegisteredListener> listeners = new CopyOnWriteArrayList<>();
}
