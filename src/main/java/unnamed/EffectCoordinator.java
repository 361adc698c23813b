package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * What a composition's effect runner shares with the handler of its effect job's completion:
 * the lock that guards it, the runner job (null when none runs), the published state, the
 * continuation of work waiting to run, and the cause it was closed with.
 */
public final class EffectCoordinator {
    public final Object stateLock = new Object();
    public final MutableStateFlow stateFlow;
    public Job runnerJob;
    public CancellableContinuation pendingWork;
    public Throwable closeCause;

    public EffectCoordinator(MutableStateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }
}
