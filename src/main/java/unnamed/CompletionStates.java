package unnamed;

import kotlin.ResultKt;

import kotlinx.coroutines.CompletedExceptionally;

/** Turns the final state of a job into the result its waiting caller is resumed with. */
public final class CompletionStates {
    private CompletionStates() {
    }

    /** A job that failed gives a failure carrying its cause; any other state is the value. */
    public static Object toResult(Object state) {
        if (state instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }
}
