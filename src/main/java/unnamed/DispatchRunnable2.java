/*
 * Runnable that hands one SelectionEvent to a SelectionListener when run.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;

    public final SelectionListener target;
    public final SelectionEvent payload;

    public DispatchRunnable2(SelectionListener target, SelectionEvent payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind take the same path, calling onEvent with the payload once.
        switch (this.kind) {
            case 0:
                this.target.onEvent(this.payload);
                break;
            default:
                this.target.onEvent(this.payload);
        }
    }
}
