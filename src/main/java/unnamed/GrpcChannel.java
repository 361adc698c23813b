package unnamed;

/**
 * The channel calls are made on. No remote service is built into the app, so every call made on it
 * closes unavailable once its request is sent.
 */
public final class GrpcChannel {
    public final String target;

    public GrpcChannel(String target) {
        this.target = target;
    }

    public GrpcCall newCall(GrpcMethod method) {
        return new GrpcCall(this, method);
    }
}
