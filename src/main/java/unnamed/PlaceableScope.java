package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The placeable of a node's measure pass: where it was placed last (position, zIndex and layer
 * block), the shift from its apparent to its real position (layer, packed like an offset) and the
 * children's measure result placed last.
 */
public final class PlaceableScope {
    public ModifierData modifierData;
    public long layer;
    public long position;
    public float zIndex;
    public Function1 layerBlock;
    public boolean placedUnderMotionFrame;
    public MeasureResult childrenResult;

    /** Places the children as result lays them out. */
    public void placeChildren(MeasureResult result) {
        childrenResult = result;
        result.placeChildren();
    }

    /** Places this at position and zIndex; layerBlock, when set, configures the layer it draws in. */
    public void placeWithLayer(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }
}
