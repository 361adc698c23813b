package unnamed;

import android.content.Context;

/**
 * The application context, set once at start so shared clients can place their caches under it.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
