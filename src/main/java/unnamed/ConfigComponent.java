package unnamed;

import android.content.Context;

/** An ads component bound to a Context and the configuration it was given. */
public final class ConfigComponent {
    public final Context context;
    public final Config config;

    public ConfigComponent(Context context, Config config) {
        this.context = context;
        this.config = config;
    }
}
