/*
 * Thin DataWrapperBase subclass that passes its WrappedData straight to the base constructor.
 */
package unnamed;

public final class ViewDataWrapper extends DataWrapperBase {
    public ViewDataWrapper(WrappedData wrappedData) {
        super(wrappedData);
    }
}
