package unnamed;

import kotlin.ResultKt;

/** Wraps an exception as a failed Kotlin Result value, the form Continuation.resumeWith takes. */
public abstract class ResultFailures {
    public static Object create(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
