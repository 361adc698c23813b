package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Runs a suspending step. A ContinuationState2 resumes it by calling execute again with itself, the
 * sign bit of its resultFlags set: the call carries on from the state saved there and answers the
 * value or the suspension marker.
 */
public abstract class StateMachine {
    public abstract Object execute(Continuation continuation);
}
