package unnamed;

/** A property of one receiver that can be read, and called as a function of that receiver. */
public interface CallableSupplier extends PropertyView {
    PropertyGetter getCallable();

    /** The accessor made when first asked for. */
    PropertyAccessor getLazyMember();

    /** The property's value for receiver. */
    Object get(Object receiver);

    /** The same as {@link #get}. */
    Object invoke(Object receiver);
}
