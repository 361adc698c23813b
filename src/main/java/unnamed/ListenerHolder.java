package unnamed;

/**
 * The listener registered with the system, kept so it can be unregistered; null once it is.
 */
public final class ListenerHolder {
    public Object listener;
}
