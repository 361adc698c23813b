package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;

/**
 * Stand-in for media3-effect's DebugViewShaderProgram (media3-effect is served only at 1.11.1,
 * which doesn't link with the build's media3 1.8.0): the one member the first commit uses, the
 * error report that a frame which failed to draw into the debug view sends to the program's error
 * listener.
 */
public final class DebugViewShaderProgram {
    private final GlShaderProgram.ErrorListener errorListener;

    public DebugViewShaderProgram(GlShaderProgram.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Runs on the error listener's executor: the failure of the frame at presentationTimeUs reaches
     * the listener as a VideoFrameProcessingException that carries that time.
     */
    public static void reportError(DebugViewShaderProgram program, Exception error, long presentationTimeUs) {
        program.errorListener.onError(VideoFrameProcessingException.from(error, presentationTimeUs));
    }
}
