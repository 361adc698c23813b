package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of one item card of a card rail. */
public final class CardHolder extends RecyclerView.ViewHolder {
    public final View view;

    public CardHolder(View view) {
        super(view);
        this.view = view;
    }
}
