package unnamed;

import android.os.IBinder;

/** Turns a connected binder into the service interface it carries. */
public interface InterfaceAdapter {
    Object asInterface(IBinder binder);
}
