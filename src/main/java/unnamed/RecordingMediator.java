package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Connects a recording to its session; its work runs in scope. release ends it for good.
 */
public final class RecordingMediator {
    public final CoroutineScope scope;
    public boolean active = true;

    public RecordingMediator(CoroutineScope scope) {
        this.scope = scope;
    }

    public void release() {
        if (!active) {
            return;
        }
        active = false;
        CoroutineScopeKt.cancel(scope, null);
    }
}
