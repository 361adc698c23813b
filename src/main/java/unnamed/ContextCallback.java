package unnamed;

import android.content.Context;

/** Receives the application context once it has been looked up, or why the lookup failed. */
public interface ContextCallback {
    void onContext(Context context);

    void onContextFailed(Throwable error);
}
