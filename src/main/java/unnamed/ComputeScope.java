package unnamed;

/**
 * What a computed value is worked out in: the scope handed to each computation.
 */
public interface ComputeScope {
}
