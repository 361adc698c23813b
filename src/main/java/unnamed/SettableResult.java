package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A future that whoever holds it settles once, with a value or a failure. */
public final class SettableResult extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
