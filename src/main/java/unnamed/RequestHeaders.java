package unnamed;

/** Makes the header that goes with each request. */
public final class RequestHeaders {
    private RequestHeaders() {
    }

    public static RequestHeader create() {
        return new RequestHeader();
    }
}
