/*
 * Builds the registry with the factory on the first get and returns that same object on every
 * later call.
 */
package unnamed;

/** A registry built on first use, once, and then kept. */
public final class LazyValue {
    private final RegistryFactory factory;
    private volatile Object value;

    public LazyValue(RegistryFactory factory) {
        this.factory = factory;
    }

    public Object get() {
        Object result = this.value;
        if (result == null) {
            synchronized (this) {
                // The value is re-read under the lock, so a thread that lost the race takes the
                // stored value instead of calling the factory again.
                result = this.value;
                if (result == null) {
                    result = this.factory.create();
                    this.value = result;
                }
            }
        }
        return result;
    }
}
