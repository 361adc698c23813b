package unnamed;

/** A client of a service that sends a named request with one value and tells the listener. */
public interface ServiceClient {
    void request(RequestListener listener, String name, String value);
}
