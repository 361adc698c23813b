package unnamed;

import android.os.IInterface;

/**
 * The remote callback that a bundle notification answers through.
 */
public interface BundleResponseCallback extends IInterface {
}
