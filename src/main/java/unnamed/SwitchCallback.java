package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A frame callback chosen by kind: kind 20 belongs to a FrameOutput, kind 21 to a StreamOutput.
 * A frame reaches the listener only while the output is still fed by a source.
 */
public final class SwitchCallback {
    public final int kind;
    public final Object output;
    public final Function1 listener;

    public SwitchCallback(int kind, Object output, Function1 listener) {
        this.kind = kind;
        this.output = output;
        this.listener = listener;
    }

    public final void onFrame(Object frame) {
        switch (this.kind) {
            case 20:
                if (((FrameOutput) this.output).source != null) {
                    this.listener.invoke(frame);
                }
                return;
            case 21:
                if (((StreamOutput) this.output).source != null) {
                    this.listener.invoke(frame);
                }
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
