/*
 * Modifier element whose update points an existing CameraNode at a new state key and owner. The
 * node is unlinked from its old owner only if that owner still points at it. When the node is
 * attached, it is then linked into the resulting owner with the attachment and pending value
 * cleared and a fresh callback and coroutine scope. equals and hashCode use the same two fields.
 */
package unnamed

/**
 * Modifier element that creates a [CameraNode] and moves it between [Owner]s on update.
 */
internal class CameraNodeElement(
    @JvmField val state: StateKey,
    @JvmField val owner: Owner?
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        return CameraNode(state, owner)
    }

    override fun update(node: ModifierNode) {
        val cameraNode = node as CameraNode
        cameraNode.stateKey = state
        val current = cameraNode.owner
        if (current.node === cameraNode) {
            current.node = null
        }
        val newOwner = this.owner
        // A null owner gets a fresh Owner on every update, even when the node already holds one.
        if (newOwner == null) {
            cameraNode.owner = Owner()
        } else if (newOwner !== current) {
            cameraNode.owner = newOwner
        }
        if (cameraNode.isAttached) {
            val attached = cameraNode.owner
            attached.node = cameraNode
            attached.attachment = null
            cameraNode.pendingValue = null
            attached.callback = NodeCallback(cameraNode, 15)
            attached.scope = cameraNode.coroutineScope()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CameraNodeElement) {
            return false
        }
        val element = other
        if (!ObjectEquality.areEqual(element.state, state)) {
            return false
        }
        if (!ObjectEquality.areEqual(element.owner, owner)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, a state hash of 2 with a null owner gives 62.
        val hash = state.hashCode() * 31
        val owner = this.owner
        return hash + (if (owner != null) owner.hashCode() else 0)
    }
}
