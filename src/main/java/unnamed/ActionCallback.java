package unnamed;

/**
 * What an action handler's runnables report to.
 */
public interface ActionCallback {
}
