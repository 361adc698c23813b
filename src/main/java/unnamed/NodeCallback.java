package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback bound to a node; kind picks what it does with the value it is given. Kind 15 hands
 * the value to a CameraNode, which keeps it as pending while it is still its owner's node.
 */
public final class NodeCallback implements Function1 {
    public final ModifierNode node;
    public final int kind;

    public NodeCallback(ModifierNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 15: {
                CameraNode cameraNode = (CameraNode) this.node;
                // A node taken over by another owner no longer receives values.
                if (cameraNode.owner.node == cameraNode) {
                    cameraNode.pendingValue = value;
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No node callback of kind " + this.kind);
        }
    }
}
