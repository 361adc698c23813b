/*
 * Builds a ScopedFlow from a non-null scope and source, passing false.
 */
package unnamed;

public abstract class FlowFactory {
    public static final ScopedFlow create(Scope scope, FlowSource source) {
        scope.getClass();
        source.getClass();
        return new ScopedFlow(scope, source, false);
    }
}
