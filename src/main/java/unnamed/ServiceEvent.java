package unnamed;

/** An event a service reports to its {@link ServiceListener}. */
public interface ServiceEvent {
}
