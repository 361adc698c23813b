package unnamed;

/**
 * A receiver and the context it was registered with, kept so it can be unregistered later.
 */
public final class ReceiverRegistration {
    public final Object context;
    public final Object receiver;

    public ReceiverRegistration(Object context, Object receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
