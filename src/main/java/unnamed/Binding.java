package unnamed;

/** A capture use case's binding to its stream state. */
public final class Binding {
    public final StreamHolder holder;

    public Binding(StreamHolder holder) {
        this.holder = holder;
    }
}
