package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The database listeners that are still attached, by the event key they report under. */
public final class ListenerRegistry extends ConcurrentHashMap<String, ResultCallback4> {
}
