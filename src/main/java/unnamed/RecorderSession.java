package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A recording session; its work runs in scope and ends when the scope is cancelled.
 */
public final class RecorderSession {
    public final CoroutineScope scope;

    public RecorderSession(CoroutineScope scope) {
        this.scope = scope;
    }
}
