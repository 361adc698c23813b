package unnamed;

/** What a {@link SuspendPredicate} is asked to check. */
public class CheckRequest {
}
