/*
 * Forwards scroll-change events to a listener held only weakly, so registering with a
 * ViewTreeObserver does not keep that listener alive. When the listener has been collected, the
 * next event removes this object from the view's observer. The view comes from the inherited
 * target, also a weak reference.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakScrollListener extends WeakViewTarget implements ViewTreeObserver.OnScrollChangedListener {
    public final WeakReference listenerRef;

    public WeakScrollListener(View view, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        super(view);
        this.listenerRef = new WeakReference(onScrollChangedListener);
    }

    /**
     * The observer holds this wrapper strongly, but the wrapper holds the real listener only
     * weakly.
     */
    public final void attachTo(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnScrollChangedListener(this);
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = (ViewTreeObserver.OnScrollChangedListener) this.listenerRef.get();
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged();
            return;
        }
        // The listener was collected: detach from the view's observer while it is still alive.
        View view = (View) ((WeakReference) this.target).get();
        // isAlive is checked because removing a listener from a dead ViewTreeObserver throws
        // IllegalStateException. If the view is gone, nothing is removed.
        ViewTreeObserver viewTreeObserver = view != null ? view.getViewTreeObserver() : null;
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnScrollChangedListener(this);
        }
    }
}
