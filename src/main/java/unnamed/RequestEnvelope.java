package unnamed;

/** A request together with its payload: for a log request, the one event its builder set. */
public final class RequestEnvelope {
    public final Object payload;

    public RequestEnvelope(LogRequestBuilder builder) {
        if (builder.inference != null) {
            this.payload = builder.inference;
        } else if (builder.creation != null) {
            this.payload = builder.creation;
        } else {
            this.payload = builder.close;
        }
    }
}
