/*
 * A final BaseWrapper that passes its wrapped object straight to the superclass constructor.
 */
package unnamed;

public final class BufferedWrapper extends BaseWrapper
{
    public BufferedWrapper(final WrappedObject wrappedObject) {
        super(wrappedObject);
    }
}
