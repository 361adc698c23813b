package unnamed;

/** The scope a session's blocks run in. */
public interface SessionScope {
}
