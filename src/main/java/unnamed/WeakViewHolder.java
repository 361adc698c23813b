package unnamed;

import android.view.View;
import java.lang.ref.WeakReference;

/** Holds a view weakly, so an animation or callback that outlives the view does not keep it alive. */
public final class WeakViewHolder {
    public final WeakReference ref;

    public WeakViewHolder(View view) {
        this.ref = new WeakReference(view);
    }
}
