package unnamed;

import android.content.Context;

/** An ads component that looks its parts up in a component registry. */
public final class RegistryComponent {
    public final Context context;
    public final ComponentRegistry registry;

    public RegistryComponent(Context context, ComponentRegistry registry) {
        this.context = context;
        this.registry = registry;
    }
}
