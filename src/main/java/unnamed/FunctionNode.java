package unnamed;

/** A function declaration node. */
public interface FunctionNode extends CallableNode {
}
