package unnamed;

/** Holds the measurement service that tasks posted for it work on. */
public final class ServiceRef {
    public final Object service;

    public ServiceRef(Service service) {
        this.service = service;
    }
}
