package unnamed;

/** A key manager: what it works in and how it was configured, both fixed when it is made. */
public abstract class KeyManagerBase {
    public final ManagerContext context;
    public final ManagerConfig config;

    public KeyManagerBase(ManagerContext context, ManagerConfig config) {
        this.context = context;
        this.config = config;
    }
}
