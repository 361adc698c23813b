package unnamed;

import java.util.ArrayList;

/**
 * The pooling-container listeners registered on one view, kept in the view's tag; they are told
 * to release, the last registered first.
 */
public final class PoolingListenerHolder {
    public final ArrayList listeners = new ArrayList();
}
