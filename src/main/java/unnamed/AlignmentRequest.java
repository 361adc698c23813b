package unnamed;

/**
 * The alignment lines a layout node's parent reads from it: dirty is set when their values
 * changed, needsUpdate when their positions have to be read again after the node moved.
 */
public final class AlignmentRequest {
    public final DirtyFlag dirty = new DirtyFlag();
    public boolean needsUpdate;

    /** The node moved: its lines' positions in the parent change, so both have to be read again. */
    public void invalidate() {
        needsUpdate = true;
        dirty.markDirty();
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }
}
