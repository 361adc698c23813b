package unnamed;

import android.os.Binder;

/**
 * The local side of a Binder interface: a Binder that remote callers reach.
 */
public abstract class BaseDefaults extends Binder {
}
