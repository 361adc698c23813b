package unnamed;

/**
 * Adds nothing to MessageBase beyond being a distinct type.
 */
public final class WrappedSubscriber extends MessageBase {
    public WrappedSubscriber(ayc message) {
        super(message);
    }
}
