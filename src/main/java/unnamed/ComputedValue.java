package unnamed;

/**
 * A value that is not stored but computed each time it is read, in the given scope.
 */
public interface ComputedValue {
    Object compute(ComputeScope scope);
}
