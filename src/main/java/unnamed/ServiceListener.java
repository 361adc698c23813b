package unnamed;

/** Told of a service's events and of its binding. */
public interface ServiceListener {
    void onEvent(ServiceEvent event);

    void onBinding(ServiceBinding binding);
}
