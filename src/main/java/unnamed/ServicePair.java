/*
 * Holds a bound service and its connection handle together as two final fields set once in the
 * constructor.
 */
package unnamed;

public final class ServicePair {
    public final BoundService service;
    public final ConnectionHandle connection;

    public ServicePair(BoundService serviceBinder, ConnectionHandle serviceConnection) {
        this.service = serviceBinder;
        this.connection = serviceConnection;
    }
}
