package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * The future a provider request hands back at once; the work started for it settles it later.
 * Settling happens under the holder's lock (see MultiRoleHandler.onConnectionFailed).
 */
public final class ProviderFuture extends AbstractFuture<Object> {
    public final ResultHolder holder;

    public ProviderFuture(ResultHolder holder) {
        this.holder = holder;
    }

    /** Settles the future with the provider. */
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
