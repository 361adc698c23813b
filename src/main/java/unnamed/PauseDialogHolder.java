package unnamed;

import android.content.Context;

/** The "paused in debugger" overlay: the dialog shown now, and the context it is shown over. */
public final class PauseDialogHolder {
    public Object dialog;
    public final Object contextRef;

    public PauseDialogHolder(Context context) {
        this.contextRef = new ContextReference(context);
    }
}
