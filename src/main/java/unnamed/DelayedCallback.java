/*
 * Runnable that calls one action on a CallbackTarget, picked by mode: 0 flushes the target and any
 * other value releases it.
 */
package unnamed;

public final class DelayedCallback implements Runnable {
    public final int mode;
    public final CallbackTarget target;

    public DelayedCallback(CallbackTarget callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public final void run() {
        int callbackType = this.mode;
        CallbackTarget callback = this.target;
        // Any mode other than 0, not just 1, reaches release().
        switch (callbackType) {
            case 0:
                callback.flush();
                return;
            default:
                callback.release();
                return;
        }
    }
}
