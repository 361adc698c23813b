/*
 * When a Play services task succeeds, saves the enabled flag under "proxy_retention" in the proxy
 * preferences; the task's Void result is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionListener implements OnSuccessListener {
    public final Context context;
    public final boolean enabled;

    public ProxyRetentionListener(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        SharedPreferences.Editor edit = ProxyPreferences.get(this.context).edit();
        edit.putBoolean("proxy_retention", this.enabled);
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting failure.
        edit.apply();
    }
}
