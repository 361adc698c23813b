package unnamed;

/** Tells a call's listener that the stream takes more messages, unless the call has closed. */
public final class OnReadyTask implements Runnable {
    public final TaggedHolder holder;

    public OnReadyTask(TaggedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ClientCallState state = (ClientCallState) holder.tertiary;
        if (!state.closed) {
            state.listener.onReady();
        }
    }
}
