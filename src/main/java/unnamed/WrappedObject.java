package unnamed;

import android.os.IInterface;

/** An object handed across a binder wrapped in a binder interface of its own. */
public interface WrappedObject extends IInterface {
}
