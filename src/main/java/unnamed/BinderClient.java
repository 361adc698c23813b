/*
 * IInterface proxy that hands its binder, descriptor and method code to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderClient extends BinderProxyBase implements IInterface {
  public BinderClient(IBinder binder, String descriptor, int method) {
    super(binder, descriptor, method);
  }
}
