package unnamed;

/** A signal task of the given kind that hands on a value it was given (signal or service data). */
public final class WrappedTask implements Task {
    public final Object data;
    public final int kind;

    public WrappedTask(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }
}
