package unnamed;

import android.view.View;

/** A bound view of a search list and the owner whose state it reads. */
public final class ViewHolder {
    public final View view;
    public final ViewOwner owner;

    public ViewHolder(View view, ViewOwner owner) {
        this.view = view;
        this.owner = owner;
    }
}
