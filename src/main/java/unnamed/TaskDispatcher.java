package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A task run on another thread, chosen by kind. Kind 7 hands a dialog request to a
 * SystemBarStyleManager on the UI thread: first the manager, second the selection callback, third
 * the DialogParams, fourth the failure callback.
 */
public final class TaskDispatcher implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public TaskDispatcher(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                SystemBarStyleManager manager = (SystemBarStyleManager) first;
                PendingDialogRequest request = new PendingDialogRequest((DialogParams) third, (Function1) second, (Function1) fourth);
                // A torn-down host shows nothing more: the request settles as dismissed.
                if (manager.isDismissed) {
                    request.complete(-1);
                    return;
                }
                // Only one request waits at a time. One still waiting is replaced and settles as
                // dismissed.
                PendingDialogRequest previous = manager.request;
                manager.request = request;
                if (previous != null) {
                    previous.complete(-1);
                }
                manager.showDialog();
                return;
            }
            case 2: {
                // Stores a built event for its destination, then tells the callback: first the
                // scheduler, second the destination, third the callback, fourth the event.
                DeliveryCallback callback = (DeliveryCallback) third;
                try {
                    ((EventScheduler) first).persist((EventContext) second, (BuiltEvent) fourth);
                } catch (RuntimeException e) {
                    callback.onSchedule(e);
                    return;
                }
                callback.onSchedule(null);
                return;
            }
            default:
                throw new IllegalStateException("TaskDispatcher kind " + kind);
        }
    }
}
