package unnamed;

/** A connection that a ComponentFactory2 opens for the given arguments. */
public interface Connection {
}
