package unnamed;

public final class HttpException extends Exception {
    public final MediaFormat2 request;

    public HttpException(String str, MediaFormat2 mediaFormat2) {
        super(str);
        this.request = mediaFormat2;
    }

    public HttpException(Exception exc, MediaFormat2 mediaFormat2) {
        super(exc);
        this.request = mediaFormat2;
    }
}
