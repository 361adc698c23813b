package unnamed;

/**
 * What an action handler is started and stopped for.
 */
public interface ActionTarget {
}
