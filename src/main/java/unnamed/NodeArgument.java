package unnamed;

/** One type argument of a node: a star, or a type with its variance. */
public interface NodeArgument {
}
