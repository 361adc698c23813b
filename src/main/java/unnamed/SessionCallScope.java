package unnamed;

/** The scope of one call into a session; the session keeps the current one. */
public interface SessionCallScope {
}
