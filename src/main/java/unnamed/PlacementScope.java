package unnamed;

/**
 * The scope children are placed in. motionFrameOfReferencePlacement is set while placing for a
 * motion frame of reference; a placeable placed in the scope takes that mark.
 */
public final class PlacementScope {
    public boolean motionFrameOfReferencePlacement;

    /** Marks placeable as placed under scope's frame of reference before it is placed there. */
    public static void enterScope(PlacementScope scope, PlaceableScope placeable) {
        placeable.placedUnderMotionFrame = scope.motionFrameOfReferencePlacement;
    }
}
