package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;

/**
 * Stand-in for media3-effect's SeparableConvolutionShaderProgram (media3-effect is served only at
 * 1.11.1, which doesn't link with the build's media3 1.8.0): the one member the first commit uses,
 * the error report that a frame whose convolution passes failed in GL sends to the program's error
 * listener.
 */
public final class SeparableConvolutionShaderProgram {
    private final GlShaderProgram.ErrorListener errorListener;

    public SeparableConvolutionShaderProgram(GlShaderProgram.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Runs on the error listener's executor: the GL failure of the frame at presentationTimeUs
     * reaches the listener as a VideoFrameProcessingException that carries that time.
     */
    public static void reportError(SeparableConvolutionShaderProgram program, GlUtil.GlException error,
            long presentationTimeUs) {
        program.errorListener.onError(VideoFrameProcessingException.from(error, presentationTimeUs));
    }
}
