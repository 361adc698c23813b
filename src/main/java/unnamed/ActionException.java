package unnamed;

/**
 * Thrown when a reversible action cannot be applied; the runner then reverts the actions applied
 * before it.
 */
public class ActionException extends Exception {
}
