/*
 * Callback that refers to its owner only weakly, so holding the callback does not keep the owner
 * reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallback extends CallbackBase {
    public final WeakReference ownerRef;

    public WeakCallback(CallbackOwner callbackOwner) {
        this.ownerRef = new WeakReference(callbackOwner);
    }
}
