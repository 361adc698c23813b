package unnamed;

import android.content.Context;

/**
 * Sets custom keys on the crash reporter. context tells whether the app is debuggable, which
 * decides whether a refused key is rethrown.
 */
public final class CustomKeys {
    public final Context context;
    public final CrashlyticsCore core;

    public CustomKeys(Context context, CrashlyticsCore core) {
        this.context = context;
        this.core = core;
    }
}
