package unnamed;

/** A step of starting the services, named by its kind; made and kept as a value only. */
public final class ServiceStep {
    public final int kind;

    public ServiceStep(int kind) {
        this.kind = kind;
    }
}
