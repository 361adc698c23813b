package unnamed;

/** Where transport entries go: a scope and a name inside it. */
public final class Target {
    public final String scope;
    public final String name;

    public Target(String scope, String name) {
        this.scope = scope;
        this.name = name;
    }
}
