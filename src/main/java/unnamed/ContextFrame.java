package unnamed;

/** The frame a composition runs in: the current scope and whether recording is enabled. */
public final class ContextFrame {
    public ScopeValue current;
    public boolean enabled = true;
}
