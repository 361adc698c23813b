package unnamed;

/** Holds the object that a binder callback reports to. */
public final class CallbackHolder {
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}
