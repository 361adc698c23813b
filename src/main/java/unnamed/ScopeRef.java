package unnamed;

/** Refers to a scope, with the object that owns the reference (null when none). */
public final class ScopeRef {
    public final Object owner;
    public final Scope scope;

    public ScopeRef(Object owner, Scope scope) {
        this.owner = owner;
        this.scope = scope;
    }
}
