package unnamed;

public final class ServiceBinding {
    public final SeekMapImpl store;

    public final Connector connector;

    public ServiceBinding(SeekMapImpl store, Connector connector) {
        this.store = store;
        this.connector = connector;
    }
}
