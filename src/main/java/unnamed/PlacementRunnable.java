/*
 * Runs one of three fixed layout actions for a LayoutDelegate, chosen by the opcode given at
 * construction. Opcode 0 runs a full child pass over the root node: it resets each child's
 * placement bookkeeping and observes measure snapshot reads. It then compares each child's
 * recorded order with its current depth, invalidating and resetting as needed. Opcode 1 places the
 * children with the owner's childPlacement. Any other opcode places the owner's placeable with its
 * stored offset, z-index and optional place block. Every path returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PlacementRunnable extends LambdaBase implements NoArgFunction {
    /**
     * Fixed for the life of the object; 0 and 1 select the first two actions and every other value
     * selects the placement action.
     */
    public final int opcode;
    public final LayoutDelegate owner;

    public PlacementRunnable(LayoutDelegate layoutDelegate, int opcode) {
        super(0);
        this.opcode = opcode;
        this.owner = layoutDelegate;
    }

    /**
     * Reads and mutates state owned by the delegate and its children, so it expects the owner's
     * measurePassState and root node to be set up before it runs.
     */
    @Override
    public final Object invoke() {
        UnitValue ret = UnitValue.INSTANCE;
        switch (this.opcode) {
            case 0: {
                MeasurePassState measurePassState = this.owner.measurePassState;
                // The root's depth counter restarts at zero before any child is examined.
                measurePassState.depth = 0;
                ChildNodeVector children = measurePassState.rootNode.getChildren();
                Object[] elements = children.elements;
                int size = children.size;
                for (int i = 0; i < size; i++) {
                    LayoutDelegate delegate = ((LayoutNodeRef) elements[i]).measurePassState.delegate;
                    // The previous placeOrder is saved into lastDepth and placeOrder becomes
                    // Integer.MAX_VALUE, so a child holding placeOrder 3 now has lastDepth 3 until
                    // the pass writes a new order.
                    delegate.lastDepth = delegate.placeOrder;
                    delegate.placeOrder = Integer.MAX_VALUE;
                    delegate.needsRemeasure = false;
                    // Only InLayoutBlock is downgraded to NotUsed; every other layout state is
                    // left as it was.
                    if (delegate.layoutState == LayoutState.InLayoutBlock) {
                        delegate.layoutState = LayoutState.NotUsed;
                    }
                }
                LayoutNodeRef layoutNodeRef = measurePassState.rootNode;
                LayoutNodeRef rootNode = measurePassState.rootNode;
                ChildNodeVector children2 = layoutNodeRef.getChildren();
                Object[] elements2 = children2.elements;
                int size2 = children2.size;
                // Forces a NullPointerException here if any child delegate lacks nodeFlags, before
                // snapshot observation starts.
                for (int i = 0; i < size2; i++) {
                    ((LayoutNodeRef) elements2[i]).measurePassState.delegate.nodeFlags.getClass();
                }
                // Children are flagged lookaheadPending only around the
                // observeMeasureSnapshotReads call, and only when the owner has a measure request.
                if (this.owner.getOwner().measureRequested) {
                    ChildListView snapshot = (ChildListView) rootNode.getSnapshot();
                    int count = snapshot.vector.size;
                    for (int i = 0; i < count; i++) {
                        ((MeasureResultHolder) ((LayoutNodeRef) snapshot.get(i)).lookaheadHolder.value).lookaheadPending = true;
                    }
                }
                this.owner.getOwner().getSnapshotObserver().observeMeasureSnapshotReads();
                // Clears the same flags set above, so lookaheadPending is true only for the
                // duration of the observation.
                if (this.owner.getOwner().measureRequested) {
                    ChildListView snapshot = (ChildListView) rootNode.getSnapshot();
                    int count = snapshot.vector.size;
                    for (int i = 0; i < count; i++) {
                        ((MeasureResultHolder) ((LayoutNodeRef) snapshot.get(i)).lookaheadHolder.value).lookaheadPending = false;
                    }
                }
                ChildNodeVector children3 = rootNode.getChildren();
                Object[] elements3 = children3.elements;
                int size3 = children3.size;
                // A child whose reported depth differs from its saved lastDepth invalidates the
                // root's measure and layout.
                for (int i = 0; i < size3; i++) {
                    LayoutNodeRef child = (LayoutNodeRef) elements3[i];
                    MeasurePassState childState = child.measurePassState;
                    if (childState.delegate.lastDepth != child.getDepth()) {
                        rootNode.invalidateMeasure();
                        rootNode.invalidateLayout();
                        // A depth still at Integer.MAX_VALUE means the child received no new order
                        // during this pass, so its placement is reset.
                        if (child.getDepth() == Integer.MAX_VALUE) {
                            // The alignment request is cleared only when the child is forced to
                            // remeasure or LookaheadUtils reports that it needs one; a null
                            // request throws NullPointerException.
                            if (childState.forceRemeasure || LookaheadUtils.needsRemeasure(child)) {
                                AlignmentRequest alignmentRequest = childState.alignmentRequest;
                                alignmentRequest.getClass();
                                alignmentRequest.setNeedsUpdate(false);
                            }
                            childState.delegate.resetPlacement();
                        }
                    }
                }
                ChildNodeVector children4 = rootNode.getChildren();
                Object[] elements4 = children4.elements;
                int size4 = children4.size;
                // Final sweep marks every child's nodeFlags as not attached.
                for (int i = 0; i < size4; i++) {
                    NodeFlags nodeFlags = ((LayoutNodeRef) elements4[i]).measurePassState.delegate.nodeFlags;
                    nodeFlags.getClass();
                    nodeFlags.isAttached = false;
                }
                return ret;
            }
            case 1: {
                // Hands the owner's childPlacement to the placeable's placeChildren.
                this.owner.measurePassState.getPlaceable().placeChildren(this.owner.childPlacement);
                return ret;
            }
            default: {
                MeasurePassState measurePassState = this.owner.measurePassState;
                ModifierData modifierData = measurePassState.getPlaceable().modifierData;
                // A placement scope from the placeable's modifier data takes priority; the root's
                // owner view supplies one only when there is none.
                PlacementScope placementScope = modifierData != null ? modifierData.placementScope : null;
                if (placementScope == null) {
                    placementScope = ((OwnerView) NodeUtils.getOwner(measurePassState.rootNode)).getPlacementScope();
                }
                Function1 placeBlock = this.owner.placeBlock;
                // Both branches place the same way; the only difference is whether the owner's
                // placeBlock or null reaches placeWithLayer.
                if (placeBlock == null) {
                    PlaceableScope placeable = measurePassState.getPlaceable();
                    long offset = this.owner.offset;
                    float zIndex = this.owner.zIndex;
                    placementScope.getClass();
                    PlacementScope.enterScope(placementScope, placeable);
                    // The stored offset is scaled by the placeable's layer before placing, and the
                    // scope must be entered first.
                    placeable.placeWithLayer(IntOffsetUtils.scaled(offset, placeable.layer), zIndex, null);
                } else {
                    PlaceableScope placeable = measurePassState.getPlaceable();
                    long offset = this.owner.offset;
                    float zIndex = this.owner.zIndex;
                    placementScope.getClass();
                    PlacementScope.enterScope(placementScope, placeable);
                    placeable.placeWithLayer(IntOffsetUtils.scaled(offset, placeable.layer), zIndex, placeBlock);
                }
                return ret;
            }
        }
    }
}
