/*
 * Supplies a Glide Registry held in a ValueBox. INSTANCE is created when the class loads, and each
 * construction makes a fresh Registry.
 */
package unnamed;

import com.bumptech.glide.Registry;

public final class RegistryProvider implements ValueSource {
    public final ValueBox provider;
    public static final RegistryProvider INSTANCE;

    static {
        INSTANCE = new RegistryProvider();
    }

    public RegistryProvider() {
        super();
        Registry registry = new Registry();
        this.provider = new ValueBox(registry);
    }

    @Override
    public final Object get() {
        return (Registry) this.provider.value;
    }
}
