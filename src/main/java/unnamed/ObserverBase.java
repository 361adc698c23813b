package unnamed;

/** Base of the observers that wrap a callback, such as {@link ObserverWrapper}. */
public abstract class ObserverBase {
}
