package unnamed;

/** Told of each request a service client makes. */
public interface RequestListener {
    void onRequest(Object request);
}
