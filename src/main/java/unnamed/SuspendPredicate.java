package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A yes-or-no check that may suspend: it answers a Boolean at once, or the suspended marker and
 * later resumes the continuation with the Boolean.
 */
public interface SuspendPredicate {
    Object check(CheckRequest request, Continuation continuation);
}
