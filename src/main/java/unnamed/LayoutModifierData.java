package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Something measured that can be placed: its measured size (width in the high 32 bits, height in
 * the low 32 bits) and the links to its neighbours. placeSelfPending is set while only this one,
 * not its children, is placed; placedFlag while it is placed only to read alignment lines.
 */
public abstract class LayoutModifierData {
    public long measuredSize;
    public int width;
    public int height;
    public boolean placeSelfPending;
    public boolean placedFlag;
    /** The measure result placed last, or null before the first placement. */
    public MeasureResult placedResult;

    public void setMeasuredSize(long size) {
        if (measuredSize != size) {
            measuredSize = size;
            width = (int) (size >> 32);
            height = (int) size;
        }
    }

    /** Records result as the one placed. */
    public void placeMeasured(MeasureResult result) {
        placedResult = result;
    }

    /**
     * holder moved: the alignment lines of the node around it (the next coordinator's) have to
     * be read again.
     */
    public static void invalidateLayer(MeasureResultHolder holder) {
        MeasureResultHolder outer = holder.next;
        if (outer != null) {
            AlignmentRequest request = outer.layoutNode.layoutDelegate.alignmentRequest;
            if (request != null) {
                request.dirty.markDirty();
            }
        }
    }

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    public abstract LayoutModifierData getPrevious();

    public abstract DelegateBase getLookaheadDelegate();

    public abstract boolean isMeasured();

    public abstract LayoutNodeRef getLayoutNode();

    public abstract MeasureResult getMeasureResult();

    public abstract LayoutModifierData getNext();

    public abstract long getPosition();

    public abstract void placeAtCurrent();
}
