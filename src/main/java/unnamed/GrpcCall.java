/*
 * Keeps the call's observer and its one request, then on halfClose reports an UNAVAILABLE failure
 * naming the channel target and method; start and sendMessage must both come before halfClose.
 */
package unnamed;

/** One call on a {@link GrpcChannel}: started with an observer, sent one request, then half-closed. */
public final class GrpcCall {
    public final GrpcChannel channel;
    public final GrpcMethod method;
    private ResultObserver observer;
    private Object request;

    GrpcCall(GrpcChannel channel, GrpcMethod method) {
        this.channel = channel;
        this.method = method;
    }

    public void start(ResultObserver observer) {
        this.observer = observer;
    }

    public void sendMessage(Object message) {
        // The method's request marshaller decides whether the message fits, and a rejected message
        // is never stored.
        if (!method.request.accepts(message)) {
            throw new IllegalArgumentException("Wrong request type for " + method.name);
        }
        this.request = message;
    }

    public void halfClose() {
        if (observer == null || request == null) {
            throw new IllegalStateException("Call not started or no request sent");
        }
        // No response is produced here: the observer only ever receives this failure.
        observer.onClose(new PipelineException("No connection to " + channel.target + " for " + method.name, StatusCode.UNAVAILABLE));
    }
}
