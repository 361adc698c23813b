package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of one poster card of a category rail. */
public final class PreviewHolder extends RecyclerView.ViewHolder {
    public final PreviewView preview;

    public PreviewHolder(PreviewView preview) {
        super(preview);
        this.preview = preview;
    }
}
