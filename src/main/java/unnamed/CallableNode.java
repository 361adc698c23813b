package unnamed;

/** A callable declaration node: a function, a constructor or a property accessor. */
public interface CallableNode {
}
