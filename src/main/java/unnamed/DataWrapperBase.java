package unnamed;

/** Wraps one piece of data; subclasses give the wrapper a type of its own. */
public abstract class DataWrapperBase {
    public final WrappedData data;

    public DataWrapperBase(WrappedData data) {
        this.data = data;
    }
}
