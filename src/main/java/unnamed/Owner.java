package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The holder through which outside code reaches the CameraNode bound to it: node is the bound
 * node (null when none), callback hands values to it, scope runs work for it, and attachment is
 * what the node has attached to the owner, if anything.
 */
public final class Owner {
    public CameraNode node;
    public Object attachment;
    public NodeCallback callback;
    public CoroutineScope scope;
}
