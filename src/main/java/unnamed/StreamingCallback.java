package unnamed;

import android.os.IInterface;

/** The binder interface through which a streaming model call reports its progress. */
public interface StreamingCallback extends IInterface {
}
