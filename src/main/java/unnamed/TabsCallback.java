package unnamed;

import android.os.Bundle;

/** Receives what a Custom Tabs session reports: navigation events and service-specific callbacks. */
public interface TabsCallback {
    void onNavigationEvent(int navigationEvent, Bundle extras);

    void extraCallback(String callbackName, Bundle args);
}
