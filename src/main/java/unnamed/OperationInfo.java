package unnamed;

/** What one effect needs to know about the visibility change it runs for. */
public abstract class OperationInfo {
    /** The change this effect runs for. */
    public final ParentScope operation;

    public OperationInfo(ParentScope operation) {
        this.operation = operation;
    }
}
