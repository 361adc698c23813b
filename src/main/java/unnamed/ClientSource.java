package unnamed;

/** Hands out the client's current request, to which result callbacks are attached. */
public interface ClientSource {
    RequestHandle current();
}
