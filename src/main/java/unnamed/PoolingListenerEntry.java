/*
 * Holds one pooling-container listener, so a holder's list can keep it and call it later.
 */
package unnamed;

import androidx.customview.poolingcontainer.PoolingContainerListener;

/** One listener in a {@link PoolingListenerHolder}. */
public final class PoolingListenerEntry {
    public final PoolingContainerListener callback;

    public PoolingListenerEntry(PoolingContainerListener callback) {
        this.callback = callback;
    }
}
