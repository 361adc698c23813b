package unnamed;

/**
 * The node of a CameraNodeElement: it serves the state under stateKey for its owner, and keeps
 * the last value handed to it through the owner's callback in pendingValue.
 */
public final class CameraNode extends ModifierNode {
    public StateKey stateKey;
    public Owner owner;
    public Object pendingValue;

    /** A null owner gives the node an Owner of its own. */
    public CameraNode(StateKey stateKey, Owner owner) {
        this.stateKey = stateKey;
        this.owner = owner != null ? owner : new Owner();
    }
}
