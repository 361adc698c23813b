package unnamed;

import android.view.View;

/**
 * A click on the dev loading popup of holder: kind 0 is its dismiss button, kind 1 the message
 * itself; either hides the popup.
 */
public final class ld2 implements View.OnClickListener {
    public final g72 holder;
    public final int kind;

    public ld2(g72 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0 && kind != 1) {
            throw new IllegalArgumentException("No click action of kind " + kind);
        }
        holder.hidePopup();
    }
}
