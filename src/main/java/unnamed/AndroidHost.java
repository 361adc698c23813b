package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** What the DLNA controller needs from the device: HTTP connections and the active network. */
public final class AndroidHost {
    public final Context context;

    public AndroidHost(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    /** The network the device uses now, or null when there is none or it cannot be asked. */
    public final Network getActiveNetwork() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager != null ? manager.getActiveNetwork() : null;
        } catch (SecurityException e) {
            return null;
        }
    }
}
