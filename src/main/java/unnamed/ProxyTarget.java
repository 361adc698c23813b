package unnamed;

/**
 * The receiver behind a {@link ProxyHolder}: asked to handle an action, it answers whether it did.
 */
public interface ProxyTarget {
    /** Handles the action; true when this target consumed it, so no later target is asked. */
    boolean handleAction();
}
