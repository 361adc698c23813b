/*
 * When invoked, restarts a shared session at the captured timestamp, but only if the session is
 * still running and its generation still equals the one captured when the task was made. Otherwise
 * it does nothing, and it returns the unit value in both cases.
 */
package unnamed;

public final class ResetSessionTask implements ClockSupplier {
    public final ResettableSession networkState;
    public final long expectedGeneration;
    public final long timestamp;

    public ResetSessionTask(ResettableSession networkState, long expectedGeneration, long timestamp) {
        this.networkState = networkState;
        this.expectedGeneration = expectedGeneration;
        this.timestamp = timestamp;
    }

    @Override // unnamed.ClockSupplier
    public final Object invoke() {
        // Holding the session's lock makes the generation check and the restart one step for other
        // code that locks the same object.
        synchronized (this.networkState.lock) {
            ResettableSession networkState = this.networkState;
            if (networkState.running) {
                long generation = this.expectedGeneration;
                if (networkState.generation == generation) {
                    networkState.pending = null;
                    networkState.restart(this.timestamp);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
