package unnamed;

import android.os.IInterface;

/** The binder of a client calling a {@link ServiceCallback}; it identifies the caller. */
public interface Client extends IInterface {
}
