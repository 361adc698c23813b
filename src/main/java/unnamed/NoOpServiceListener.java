/*
 * Listener whose event and binding callbacks both ignore their argument entirely.
 */
package unnamed;

public final class NoOpServiceListener implements ServiceListener {
    @Override
    public final void onEvent(ServiceEvent event) {
    }

    @Override
    public final void onBinding(ServiceBinding binding) {
    }
}
