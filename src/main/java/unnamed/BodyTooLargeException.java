package unnamed;

/** A response body went past the byte budget of its request. */
public final class BodyTooLargeException extends Exception {
    public final int limit;

    public BodyTooLargeException(int limit) {
        super("Response body larger than " + limit + " bytes");
        this.limit = limit;
    }
}
