/*
 * Wraps a DataSource by handing it to ForwardingWrapper, and adds no behaviour of its own.
 */
package unnamed;

public final class ForwardingDataWrapper extends ForwardingWrapper {
    public ForwardingDataWrapper(DataSource dataSource) {
        super(dataSource);
    }
}
