package unnamed;

/**
 * Makes a value when nothing was saved for it; kind picks the value's type. Kind 10 makes an empty
 * {@link SavedState} under owner.
 */
public final class StateFactory implements ClockSupplier {
    public final Object owner;
    public final int kind;

    public StateFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 10) {
            throw new IllegalArgumentException("No factory of kind " + kind);
        }
        return new SavedState((StateOwner) owner, null);
    }
}
