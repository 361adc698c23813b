package unnamed;

import android.view.View;

/**
 * A React view that can send a back press to the activity hosting it.
 */
public final class ReactViewHolder {
    public final View view;

    public ReactViewHolder(View view) {
        this.view = view;
    }

    /** Dispatches a back press to the hosting activity's dispatcher, if it has one. */
    public final void pressBack() {
        new MultiTaskInvoker(this, 28).invoke();
    }
}
