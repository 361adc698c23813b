package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A camera capture session; its work runs in scope and ends when the scope is cancelled.
 */
public final class CaptureSession {
    public final CoroutineScope scope;

    public CaptureSession(CoroutineScope scope) {
        this.scope = scope;
    }
}
