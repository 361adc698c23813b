package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending block run against a session's dispatch. */
public interface SessionBlock {
    Object invoke(Object dispatch, Continuation<?> completion);
}
