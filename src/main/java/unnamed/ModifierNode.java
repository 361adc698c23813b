package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * A node that a modifier element creates and updates. It is attached while it is part of the UI;
 * while attached it has a coroutine scope, which is cancelled when it is detached.
 */
public abstract class ModifierNode {
    private boolean attached;
    private CoroutineScope scope;

    public final boolean isAttached() {
        return attached;
    }

    public final void attach() {
        if (attached) {
            throw new IllegalStateException("The node is attached already");
        }
        attached = true;
    }

    /** Detaches the node and cancels the work started in its scope. */
    public final void detach() {
        if (!attached) {
            throw new IllegalStateException("The node is not attached");
        }
        attached = false;
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
    }

    /** The scope of the node's work on the main thread, made on first use while attached. */
    public final CoroutineScope coroutineScope() {
        if (!attached) {
            throw new IllegalStateException("A coroutine scope is only available while the node is attached");
        }
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob((Job) null)));
        }
        return scope;
    }
}
