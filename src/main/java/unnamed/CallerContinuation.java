package unnamed;

/** The continuation of the caller that a suspended call completes into once it finishes. */
public interface CallerContinuation extends Continuation2 {
}
