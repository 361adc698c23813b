package unnamed;

/** The server rejected the request itself (a 4xx other than 401 and 403). */
public final class ClientError extends RequestError {
    public ClientError() {
    }
}
