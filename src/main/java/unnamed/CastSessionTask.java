package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A step of a cast session change, run on the main thread through
 * {@link CastSessionManager#runOnMainThread}; kind picks the step.
 */
public final class CastSessionTask implements Function0<Unit> {
    public final CastSessionManager manager;
    public final int kind;

    public CastSessionTask(CastSessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 0: {
                // Reconnect: the old session's pending work and media are dropped and JS learns that
                // a connection is under way.
                CastSessionManager manager = this.manager;
                manager.cancelPendingTask();
                manager.mediaId = null;
                manager.module.onConnectionChanged("connecting", null);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown cast session step " + this.kind);
        }
    }
}
