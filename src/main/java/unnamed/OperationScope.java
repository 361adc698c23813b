package unnamed;

/** The scope an operation is bound to, named by its key; scopes with equal keys are the same. */
public final class OperationScope {
    public final Object key;

    public OperationScope(Object key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OperationScope && key.equals(((OperationScope) obj).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
