/*
 * A Closeable whose close is tagged with xf7 for the ON_DESTROY value of p06.
 */
package unnamed;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, j16, ml7 {
    @Override
    @xf7(p06.ON_DESTROY)
    void close();
}
