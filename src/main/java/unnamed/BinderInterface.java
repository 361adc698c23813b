/*
 * Holds an IBinder, a descriptor string and an int code in the proxy base so the object can be
 * handed out as an IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderInterface extends BinderProxyBase implements IInterface {
    public BinderInterface(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
