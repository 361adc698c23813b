package unnamed;

/** A member declaration node: a callable that belongs to a class or a package. */
public interface MemberNode extends CallableNode {
}
