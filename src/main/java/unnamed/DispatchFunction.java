package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Recovers a failed request step (kind 8): the failure is dropped and the handler answers the
 * request in its place.
 */
public final class DispatchFunction implements AsyncFunction {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchFunction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public ListenableFuture apply(Object input) {
        switch (this.kind) {
            case 8:
                return ((FallbackHandler) this.target).handle((RequestContext) this.argument);
            default:
                throw new IllegalStateException("No dispatch of kind " + this.kind);
        }
    }
}
