package unnamed;

/** One HTTP answer of the TV add page server: status code, body text and Content-Type header value. */
public final class TvAddResponse extends HttpResponse {
    public TvAddResponse(int status, String body, String contentType) {
        super(status, body, contentType);
    }
}
