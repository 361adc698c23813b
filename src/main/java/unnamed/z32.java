package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * Custom Tabs callback that reports navigation events as results: the event is the return code
 * and its extras the result data. Extra callbacks carry nothing it uses.
 */
public abstract class z32 implements TabsCallback {
    public abstract void onReceiveResult(int returnCode, Bundle resultData);

    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle extras) {
        onReceiveResult(navigationEvent, extras);
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
        // Named service-specific callbacks have no result code; they are logged and dropped.
        Log.d("CustomTabsCallback", "Dropped extra callback " + callbackName);
    }
}
