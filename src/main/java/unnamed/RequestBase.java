package unnamed;

/**
 * The request a session was opened for.
 */
public interface RequestBase {
}
