package unnamed;

/** Builds a changed copy of a function node. */
public interface CopyBuilder {
}
