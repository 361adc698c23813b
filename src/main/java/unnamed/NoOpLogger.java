/*
 * Logger that discards every message; withCause and self return the same instance, so chained
 * calls keep working without any effect.
 */
package unnamed;

public final class NoOpLogger implements LogApi, LogChain {

    @Override
    public final LogChain withCause(Throwable t) {
        return this;
    }

    @Override
    public final void log(String message, Object[] args) {
    }

    @Override
    public final LogChain self() {
        return this;
    }
}
