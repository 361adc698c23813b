package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** The future of a JavaScript engine asked for; rejected when none can be had. */
public final class EngineFuture extends AbstractFuture<Object> {
    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
