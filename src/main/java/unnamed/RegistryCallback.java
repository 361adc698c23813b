package unnamed;

/** Takes the service directory an initializer made. Kind 1 publishes it as {@link ServiceRegistryHolder#registry}. */
public final class RegistryCallback {
    public final int kind;

    public RegistryCallback(int kind) {
        this.kind = kind;
    }

    public void onReady(ServiceDirectory directory) {
        switch (this.kind) {
            case 1:
                ServiceRegistryHolder.registry = directory;
                return;
            default:
                throw new IllegalStateException("No registry callback of kind " + this.kind);
        }
    }
}
