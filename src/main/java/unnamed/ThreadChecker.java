package unnamed;

/** Checks whether a feature is on in the given state. */
public interface ThreadChecker {
    boolean isEnabled(Object state);
}
