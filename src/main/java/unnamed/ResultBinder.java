package unnamed;

import android.os.IInterface;

/**
 * Binder interface a {@link BinderHolder} hands across processes: transaction 1 carries a result
 * code and a Bundle back to the holder. {@link ResultBinderStub} is its receiving side.
 */
public interface ResultBinder extends IInterface {
    String DESCRIPTOR = "unnamed.ResultBinder";
}
