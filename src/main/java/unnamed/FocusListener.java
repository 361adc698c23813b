package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Focus changes of a rail's card; kind picks the rail. Kind 0: a poster card that gains focus is
 * reported to its category rail with the holder's position.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final View card;
    public final RecyclerView.ViewHolder holder;

    public FocusListener(int kind, View card, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.card = card;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                if (!hasFocus) {
                    return;
                }
                ViewParent parent = this.card.getParent();
                if (parent instanceof FocusRailView) {
                    ((FocusRailView) parent).onItemFocused((PreviewView) this.card, this.holder.getBindingAdapterPosition());
                }
                return;
            }
            default:
                throw new IllegalStateException("No focus handling for kind " + this.kind);
        }
    }
}
