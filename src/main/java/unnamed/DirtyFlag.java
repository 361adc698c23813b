package unnamed;

/** Set when what it guards has to be computed again; whoever computes it clears it. */
public final class DirtyFlag {
    public boolean dirty;

    public void markDirty() {
        dirty = true;
    }
}
