package unnamed;

/** The side of a service binding that connects to the service. */
public interface Connector {
}
