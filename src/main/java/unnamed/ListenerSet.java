package unnamed;

/** The listeners of a web view. */
public interface ListenerSet {
}
