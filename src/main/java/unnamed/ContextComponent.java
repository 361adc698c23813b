package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * An ads component that runs in a Context. One form is made with its own settings and the SDK's
 * shared settings; the other with an ad's configuration, dependencies, named values and event
 * reporter. kind tells apart components of one form.
 */
public final class ContextComponent {
    public final Context context;
    public final ContextSettings settings;
    public final SharedSettings sharedSettings;
    public final Configuration configuration;
    public final Dependencies dependencies;
    public final Map values;
    public final AdEventReporter reporter;
    public final int kind;

    public ContextComponent(Context context, ContextSettings settings, SharedSettings sharedSettings, int kind) {
        this.context = context;
        this.settings = settings;
        this.sharedSettings = sharedSettings;
        this.configuration = null;
        this.dependencies = null;
        this.values = null;
        this.reporter = null;
        this.kind = kind;
    }

    public ContextComponent(Configuration configuration, Dependencies dependencies, Map values, Context context, AdEventReporter reporter, int kind) {
        this.context = context;
        this.settings = null;
        this.sharedSettings = null;
        this.configuration = configuration;
        this.dependencies = dependencies;
        this.values = values;
        this.reporter = reporter;
        this.kind = kind;
    }
}
