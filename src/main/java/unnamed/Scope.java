package unnamed;

/**
 * A scope that values are held in; CommonUtils only wraps it in a {@link ScopeRef}.
 */
public class Scope {
    /** The tag script interpreter that runs code in this scope, shared by forked scopes. */
    public Object interpreter;
    /** The scope this one was forked from. */
    public Scope parent;
    /** Script variables declared in this scope. */
    public final java.util.HashMap<String, JsValue> variables = new java.util.HashMap<>();

    /** A child scope with the same interpreter: what it declares stays out of this one. */
    public Scope fork() {
        Scope child = new Scope();
        child.parent = this;
        child.interpreter = this.interpreter;
        return child;
    }

    /** Attributes marked as requested in this scope, each mapped to true. */
    public final java.util.HashMap<String, Boolean> requested = new java.util.HashMap<>();

    /** A scope with the same interpreter, parent, variables and requested marks, changed apart from this one. */
    public Scope copy() {
        Scope copy = new Scope();
        copy.interpreter = this.interpreter;
        copy.parent = this.parent;
        copy.variables.putAll(this.variables);
        copy.requested.putAll(this.requested);
        return copy;
    }

    /** Declares a script variable in this scope, replacing one of the same name. */
    public void declare(String name, JsValue value) {
        this.variables.put(name, value);
    }
}
