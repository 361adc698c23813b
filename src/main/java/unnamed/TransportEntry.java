package unnamed;

/** A client transport as its channel holds it: it can be shut down with a status. */
public interface TransportEntry {
    void shutdown(StatusCode status);
}
