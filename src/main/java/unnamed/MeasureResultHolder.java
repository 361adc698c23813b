package unnamed;

/**
 * One step of a layout node's chain of coordinators: the node, its density and font scale, the
 * coordinator before and after it, and the lookahead placeable attached to it.
 * lookaheadPending is set while a lookahead measure of the node is pending.
 */
public final class MeasureResultHolder {
    public final LayoutNodeRef layoutNode;
    public final float density;
    public final float fontScale;
    public MeasureResultHolder prev;
    public MeasureResultHolder next;
    public LookaheadPlaceable placeable;
    public boolean lookaheadPending;

    public MeasureResultHolder(LayoutNodeRef layoutNode, float density, float fontScale) {
        this.layoutNode = layoutNode;
        this.density = density;
        this.fontScale = fontScale;
    }

    public float getDensity() {
        return density;
    }

    public float getIntrinsicSize() {
        return fontScale;
    }

    public LookaheadPlaceable getPlaceable() {
        return placeable;
    }
}
