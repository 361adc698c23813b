package unnamed;

/** The modifier data of a node's placeable: the placement scope its children are placed in, if it has one. */
public final class ModifierData {
    public PlacementScope placementScope;
}
