package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a TextView, so work queued for the view does not keep it alive.
 */
public final class ViewRef {
    public final WeakReference<TextView> viewReference;

    public ViewRef(TextView view) {
        this.viewReference = new WeakReference<>(view);
    }

    /** A short description of the referenced view, computed when asked (MultiTaskInvoker case 21). */
    public final String describe() {
        return (String) new MultiTaskInvoker(this, 21).invoke();
    }
}
