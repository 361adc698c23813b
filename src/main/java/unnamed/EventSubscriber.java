package unnamed;

import java.util.concurrent.Executor;

/** Adds and removes the listeners that published events go to. */
public interface EventSubscriber {
    void addListener(Executor executor, EventListener2 listener);

    void removeListener(ListenerHandle handle);
}
