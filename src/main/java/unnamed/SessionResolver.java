package unnamed;

/** Settles a session request: resolve on success, reject with the failure. */
public interface SessionResolver {
    void resolve(Object value);

    void reject(Throwable error);
}
