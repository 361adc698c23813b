package unnamed;

/**
 * The policy a session runs under.
 */
public interface SessionPolicy {
}
