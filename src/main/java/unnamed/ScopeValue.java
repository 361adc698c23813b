package unnamed;

/** The scope a composition body runs in; parent is the scope it was entered from. */
public final class ScopeValue {
    public final ScopeValue parent;
    public final Object owner;

    public ScopeValue(ScopeValue parent, Object owner) {
        this.parent = parent;
        this.owner = owner;
    }
}
