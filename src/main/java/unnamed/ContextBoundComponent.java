package unnamed;

import android.content.Context;

/**
 * An ads component bound to a Context, made with settings of one of three kinds: 0 for
 * ContextSettings, 1 for HostSettings, 2 for ExtraSettings.
 */
public final class ContextBoundComponent {
    public final ComponentSettings settings;
    public final Context context;
    public final int kind;

    public ContextBoundComponent(ComponentSettings settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
        this.kind = kind;
    }
}
