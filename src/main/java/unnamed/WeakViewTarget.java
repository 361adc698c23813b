package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/** Keeps a view in {@code target} through a weak reference, so holding this does not keep the view alive. */
public abstract class WeakViewTarget {
    public Object target;

    public WeakViewTarget(View view) {
        this.target = new WeakReference<>(view);
    }
}
