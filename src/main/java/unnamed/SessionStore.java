package unnamed;

/** Keeps the state of a web view's session. */
public interface SessionStore {
}
