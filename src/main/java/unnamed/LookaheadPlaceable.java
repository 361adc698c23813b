/*
 * Layout placeable used during lookahead that wraps a MeasureResultHolder and takes density,
 * intrinsic size, layout node and direction from it. updateMeasureResult stores a new measurement,
 * packs its size into one long and syncs alignment lines when they change. setPosition invalidates
 * alignment and the layer on a real move, then places the measurement if it is not placed yet. The
 * previous and next placeables are reached through the holder's prev and next links.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class LookaheadPlaceable extends LayoutModifierData implements LookaheadScope {
    /**
     * Created on first need by updateMeasureResult and then reused; it is null until lines are
     * first recorded.
     */
    public LinkedHashMap alignmentLines;
    public final LookaheadDelegate lookaheadDelegate;
    public final LookaheadCache lookaheadCache;
    /**
     * Null until measured; getMeasureResult throws while it is null, and isMeasured reports on it.
     */
    public MeasureResult measureResult;
    public long position;
    public final MeasureResultHolder wrapped;

    public LookaheadPlaceable(MeasureResultHolder measureResultHolder) {
        this.wrapped = measureResultHolder;
        this.position = 0L;
        this.lookaheadDelegate = new LookaheadDelegate(this);
        LookaheadCache defaultCache = LayoutDefaults.DEFAULT_CACHE;
        this.lookaheadCache = new LookaheadCache();
    }

    public static final void updateMeasureResult(LookaheadPlaceable lookaheadPlaceable, MeasureResult measureResult) {
        long measuredSize;
        if (measureResult != null) {
            // Width goes in the high 32 bits and height in the low 32 bits; for example, width 100
            // and height 50 give (100L << 32) | 50. Masking the height stops a negative height
            // from sign-extending over the width.
            measuredSize = ((long) measureResult.getWidth() << 32) | (measureResult.getHeight() & 0xFFFFFFFFL);
        } else {
            // A null result records size 0, meaning zero width and zero height.
            measuredSize = 0;
        }
        lookaheadPlaceable.setMeasuredSize(measuredSize);
        // Alignment lines are compared only when the result actually changed and is non-null.
        if (!ObjectEquality.equal(lookaheadPlaceable.measureResult, measureResult) && measureResult != null) {
            Map map = lookaheadPlaceable.alignmentLines;
            // Nothing is done when both the old and new line maps are empty or when they are
            // equal. Otherwise the alignment request is marked dirty and the stored map is
            // replaced.
            if ((map != null && !map.isEmpty() || !measureResult.alignmentLines().isEmpty()) && !ObjectEquality.equal(measureResult.alignmentLines(), lookaheadPlaceable.alignmentLines)) {
                AlignmentRequest alignmentRequest = lookaheadPlaceable.wrapped.layoutNode.layoutDelegate.alignmentRequest;
                // A null alignment request fails here with NullPointerException.
                alignmentRequest.getClass();
                alignmentRequest.dirty.markDirty();
                Map map2 = lookaheadPlaceable.alignmentLines;
                if (map2 == null) {
                    map2 = new LinkedHashMap();
                    lookaheadPlaceable.alignmentLines = (LinkedHashMap) map2;
                }
                // The map is cleared and refilled in place, so the same LinkedHashMap instance is
                // kept and takes on the new result's iteration order.
                map2.clear();
                map2.putAll(measureResult.alignmentLines());
            }
        }
        // Stored last, because the comparisons above need the previous result.
        lookaheadPlaceable.measureResult = measureResult;
    }

    @Override
    public final float getDensity() {
        return this.wrapped.getDensity();
    }

    @Override
    public final void placeAt(long j, float f, Function1 function1) {
        // The position is always updated first; placeSelf is skipped while placeSelfPending is
        // set.
        setPosition(j);
        if (this.placeSelfPending) {
            return;
        }
        placeSelf();
    }

    @Override
    public final LayoutModifierData getPrevious() {
        MeasureResultHolder measureResultHolder = this.wrapped.prev;
        if (measureResultHolder != null) {
            return measureResultHolder.getPlaceable();
        }
        return null;
    }

    @Override
    public final DelegateBase getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final boolean isMeasured() {
        if (this.measureResult != null) {
            return true;
        }
        return false;
    }

    @Override
    public final LayoutNodeRef getLayoutNode() {
        return this.wrapped.layoutNode;
    }

    @Override
    public final MeasureResult getMeasureResult() {
        MeasureResult measureResult = this.measureResult;
        if (measureResult != null) {
            return measureResult;
        }
        throw CommonUtils.createWithCheck("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final LayoutModifierData getNext() {
        MeasureResultHolder measureResultHolder = this.wrapped.next;
        if (measureResultHolder != null) {
            return measureResultHolder.getPlaceable();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void placeAtCurrent() {
        // Places again at the stored position, passing 0f and no layer function.
        placeAt(this.position, 0.0f, null);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.wrapped.layoutNode.layoutDirection;
    }

    public void placeSelf() {
        getMeasureResult().placeChildren();
    }

    public final void setPosition(long j) {
        // Invalidation happens only when the offset actually changes; repeated calls with the same
        // position only run the placed check below.
        if (!IntOffsetUtils.equal(this.position, j)) {
            this.position = j;
            MeasureResultHolder measureResultHolder = this.wrapped;
            AlignmentRequest alignmentRequest = measureResultHolder.layoutNode.layoutDelegate.alignmentRequest;
            if (alignmentRequest != null) {
                alignmentRequest.invalidate();
            }
            LayoutModifierData.invalidateLayer(measureResultHolder);
        }
        // Until placedFlag is set, the current measurement is placed, so calling this before
        // measuring throws from getMeasureResult.
        if (!this.placedFlag) {
            placeMeasured(getMeasureResult());
        }
    }

    /**
     * Adds up positions from this placeable along the next links until ancestor is reached,
     * without counting ancestor's own position. ancestor must be reachable through those links.
     */
    public final long calculatePositionIn(LookaheadPlaceable ancestor, boolean includeAncestor) {
        LookaheadPlaceable current = this;
        long output = 0L;
        while (!current.equals(ancestor)) {
            output = IntOffsetUtils.add(output, current.position);

            current = current.wrapped.next.getPlaceable();
        }
        return output;
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final float getIntrinsicSize() {
        return this.wrapped.getIntrinsicSize();
    }
}
