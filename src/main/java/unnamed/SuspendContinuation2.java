/*
 * Resumption point for CaptureStarter.startCapture: invokeSuspend records the result, sets the
 * sign bit of label, and calls startCapture again with null and this object.
 */
package unnamed;

import android.content.Context;

public final class SuspendContinuation2 extends lw1 {
    public Context context;
    public CaptureController self;
    public Object result;
    public final CaptureStarter owner;
    public int label;

    public SuspendContinuation2(CaptureStarter playerBridge, lw1 completion) {
        super(completion);
        this.owner = playerBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startCapture(null, this);
    }
}
