package unnamed;

import javax.inject.Provider;

/** A provider of one value given up front: get always answers it. */
public final class Provider2 implements Provider {
    public final Object value;

    public Provider2(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
