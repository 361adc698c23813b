package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A long press on a poster card of a category rail: sends onItemLongPress and consumes the press. */
public final class LongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final PreviewView card;

    public LongClickListener(RecyclerView.ViewHolder holder, PreviewView card) {
        this.holder = holder;
        this.card = card;
    }

    @Override
    public final boolean onLongClick(View view) {
        return RailItemEvents.send("onItemLongPress", this.holder, this.card);
    }
}
