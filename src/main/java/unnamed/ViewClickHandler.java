package unnamed;

import android.view.View;

/** Click handlers chosen by kind; kind 7 hands the click on to the given listener. */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            ((View.OnClickListener) target).onClick(view);
            return;
        }
        throw new IllegalStateException("No click handler for kind " + kind);
    }
}
