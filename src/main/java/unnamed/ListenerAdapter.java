package unnamed;

/** Passes updates on to a listener while it is enabled. */
public final class ListenerAdapter {
    public final UpdateListener listener;
    public boolean enabled;

    public ListenerAdapter(UpdateListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    /** Delivers one update to the listener. */
    public void e(UpdateEvent event) {
        if (this.enabled) {
            this.listener.onUpdate(event);
        }
    }
}
