/*
 * Makes AbstractFuture's protected set and setException public, so a completion callback can end
 * the request with a result or a failure.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** The pending result of one inference request. */
public final class InferenceRequest extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
