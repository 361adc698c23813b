package unnamed;

/** An event published through EventDispatcher2, carrying its payload. */
public final class DispatchEvent {
    public final Object payload;

    public DispatchEvent(Object payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "DispatchEvent(" + payload + ")";
    }
}
