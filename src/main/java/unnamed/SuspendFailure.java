package unnamed;

/** A failure that a resumed collect may end with; unchecked, so it travels through a continuation's resume. */
public class SuspendFailure extends RuntimeException {
}
