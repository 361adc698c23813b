package unnamed;

public final class WakeupListener implements PipelineListener {
    public final PositionHolder target;

    public WakeupListener(PositionHolder target) {
        this.target = target;
    }

    @Override
    public final void onStateChanged(Pipeline pipeline, PipelineState state) {
        // Each state change increments the sequence and wakes every thread waiting on the target's
        // lock.
        synchronized (this.target.lock) {
            this.target.sequence += 1L;
            this.target.lock.notifyAll();
        }
    }

    @Override
    public final void onEvent(Pipeline pipeline, PipelineState state, PipelineState event) {
    }

    @Override
    public final void onFailure(Pipeline pipeline, PipelineState state) {
        // getClass() throws on null, so a null state is rejected; nothing else happens on failure.
        state.getClass();
    }
}
