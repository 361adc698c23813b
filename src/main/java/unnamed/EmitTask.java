package unnamed;

import androidx.camera.video.internal.encoder.EncoderCallback;

/** Tells an encoder callback one event on the callback's executor; kind 1 is the stop. */
public final class EmitTask implements Runnable {
    public final EncoderCallback callback;
    public final int kind;

    public EmitTask(EncoderCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                callback.onEncodeStop();
                return;
            default:
                throw new IllegalStateException("EmitTask kind " + kind);
        }
    }
}
