package unnamed;

import android.view.View;

/**
 * A click handler; kind tells which view it serves and how first and second are read. Kind 6 is
 * the update dialog's main button (first: the DialogHolder): it installs a ready update and
 * otherwise checks or downloads. It replaces the button's own listener, so the dialog stays open
 * and shows the progress.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickListener(Object first, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = null;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6: {
                DialogHolder holder = (DialogHolder) this.first;
                // The state may have moved on since the button was last drawn.
                if (!holder.canAct()) {
                    return;
                }
                UpdateState state = holder.state;
                if (state.status == UpdateStatus.READY && state.update != null) {
                    holder.onInstall.invoke(state);
                } else {
                    holder.onCheck.invoke(state);
                }
                return;
            }
            default:
                throw new IllegalStateException("No click for kind " + this.kind);
        }
    }
}
