package unnamed;

import android.content.Context;

/** A registry-backed ads component of the given kind, with the adapter configuration and a Context. */
public final class ContextRegistryComponent {
    public final int kind;
    public final ComponentRegistry registry;
    public final AdConfig config;
    public final Context context;

    public ContextRegistryComponent(int kind, ComponentRegistry registry, AdConfig config, Context context) {
        this.kind = kind;
        this.registry = registry;
        this.config = config;
        this.context = context;
    }
}
