package unnamed;

/** The scope an observer is created in; {@link ObserverWrapper} does not keep it. */
public interface ObserverScope {
}
