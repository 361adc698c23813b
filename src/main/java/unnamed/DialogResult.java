package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * An OptionDialog's result. result is stored once when the dialog starts to close, and deliver
 * hands it to the callback once the window is gone: -1 when nothing was stored.
 */
public final class DialogResult {
    public final Function1 callback;
    public Integer result;
    public boolean delivered;

    public DialogResult(Function1 callback) {
        this.callback = callback;
    }

    public final void deliver() {
        if (delivered) {
            return;
        }
        delivered = true;
        Integer value = result;
        callback.invoke(value != null ? value : -1);
    }
}
