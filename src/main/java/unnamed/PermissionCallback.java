/*
 * Passes a permission result from React Native to the notification module's companion, which
 * decides how the promise is settled; this class only carries the promise there.
 */
package unnamed;

import com.facebook.react.bridge.Promise;
import com.facebook.react.modules.core.PermissionListener;
import com.norverix.seeclap.localnotifications.LocalNotificationsModule;

/** Settles the promise of a notification permission request with its result. */
public final class PermissionCallback implements PermissionListener {

    private final Promise promise;

    public PermissionCallback(Promise promise) {
        this.promise = promise;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The boolean goes back unchanged, and React Native removes the listener when it is true.
        return LocalNotificationsModule.Companion.handlePermissionResult(promise, requestCode, permissions, grantResults);
    }
}
