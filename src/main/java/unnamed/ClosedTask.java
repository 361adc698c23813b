package unnamed;

/** Closes a call: marks it closed and gives its listener the status and trailers, once. */
public final class ClosedTask implements Runnable {
    public final TaggedHolder holder;
    public final CallStatus status;
    public final CallHeaders trailers;

    public ClosedTask(TaggedHolder holder, CallStatus status, CallHeaders trailers) {
        this.holder = holder;
        this.status = status;
        this.trailers = trailers;
    }

    @Override
    public void run() {
        ClientCallState state = (ClientCallState) holder.tertiary;
        if (state.closed) {
            return;
        }
        state.closed = true;
        state.listener.onClose(status, trailers);
    }
}
