package unnamed;

/** Holds a WrappedObject handed across a binder; its subclasses only give it their own type. */
public class BaseWrapper {
    public final WrappedObject wrapped;

    public BaseWrapper(WrappedObject wrapped) {
        this.wrapped = wrapped;
    }
}
