package unnamed;

import javax.inject.Provider;

/** A provider of one instance given up front: get always answers it. */
public final class InstanceSupplier implements Provider {
    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
