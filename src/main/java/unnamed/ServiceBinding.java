/*
 * Pairs a BindingStore with a Connector, both fixed at construction.
 */
package unnamed;

public final class ServiceBinding {
    public final BindingStore store;

    public final Connector connector;

    public ServiceBinding(BindingStore store, Connector connector) {
        this.store = store;
        this.connector = connector;
    }
}
