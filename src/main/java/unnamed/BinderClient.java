package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderClient extends BinderBase implements IInterface {
  public BinderClient(IBinder binder, String descriptor, int method) {
    super(binder, descriptor, method);
  }
}
