/*
 * Final binder proxy that hands its remote binder, interface descriptor and transaction code
 * unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderProxyBase {

    public BinderProxy(IBinder remote, String interfaceDescriptor, int transactionCode) {

        super(remote, interfaceDescriptor, transactionCode);
    }


}
