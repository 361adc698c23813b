package unnamed;

/**
 * The key of the state that a CameraNode serves. Elements that carry equal keys (equals and
 * hashCode of the implementation) describe the same node.
 */
public interface StateKey {
}
