package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A dialog that waits for the host to show it. It settles once: onSelect receives the chosen index
 * (-1 for none), or onError the exception that kept the dialog from showing. finished marks it
 * settled.
 */
public final class PendingDialogRequest {
    public final DialogParams params;
    public final Function1 onSelect;
    public final Function1 onError;
    public boolean finished;

    public PendingDialogRequest(DialogParams params, Function1 onSelect, Function1 onError) {
        this.params = params;
        this.onSelect = onSelect;
        this.onError = onError;
    }

    /**
     * The shown dialog's result. A cancel (-1) reports the params' cancelIndex when there is one.
     */
    public final void onSelected(int choice) {
        Integer cancelIndex = params.cancelIndex;
        complete(choice < 0 && cancelIndex != null ? cancelIndex : choice);
    }

    /** Delivers index unless the request has already settled. */
    public final void complete(int index) {
        if (finished) {
            return;
        }
        finished = true;
        onSelect.invoke(index);
    }
}
