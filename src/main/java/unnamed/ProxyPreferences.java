package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The messaging preference file that holds the proxy notification settings.
 */
public final class ProxyPreferences {
    private ProxyPreferences() {
    }

    /** Returns the messaging preference file, read from the application context when there is one. */
    public static SharedPreferences get(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
