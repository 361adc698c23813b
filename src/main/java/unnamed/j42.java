package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to a Custom Tabs service: once bound, the binder is wrapped in a client and handed
 * to {@link #a}. Disconnection is left to the subclass.
 */
public abstract class j42 implements ServiceConnection {
    /** Called with the client of the newly connected service. */
    public abstract void a(CustomTabsConnection client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        a(new CustomTabsConnection(new TabsServiceProxy(service), name));
    }
}
