package unnamed;

/** A submessage that LazyProtoMessage holds; its schema is hidden, so it is only held. */
public interface LayoutInfo {
}
