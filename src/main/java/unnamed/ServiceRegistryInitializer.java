package unnamed;

import android.app.Application;

/**
 * Makes the service directory of the running application and hands it to a callback. Without an
 * application (too early in the process start) there is nothing to look services up in, and the
 * callback is not called.
 */
public final class ServiceRegistryInitializer {
    public static final ServiceRegistryInitializer instance = new ServiceRegistryInitializer();

    public void initialize(Application application, RegistryCallback callback) {
        if (application == null) {
            return;
        }
        callback.onReady(new ServiceDirectory(application.getApplicationContext()));
    }
}
