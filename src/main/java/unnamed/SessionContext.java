package unnamed;

/**
 * The context a {@link SessionInfo} was opened in.
 */
public interface SessionContext {
}
