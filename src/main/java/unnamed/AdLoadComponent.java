package unnamed;

import android.content.Context;

/** Loads ads from a source for a Context. */
public final class AdLoadComponent {
    public final Context context;
    public final AdLoadSource source;

    public AdLoadComponent(Context context, AdLoadSource source) {
        this.context = context;
        this.source = source;
    }
}
