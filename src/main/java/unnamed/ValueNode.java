package unnamed;

/**
 * A node of a parsed JSON-like value tree.
 */
public abstract class ValueNode {
    /**
     * The node's value as one string. A node that holds no single value throws
     * UnsupportedOperationException naming its kind.
     */
    public String unwrapSingle() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
