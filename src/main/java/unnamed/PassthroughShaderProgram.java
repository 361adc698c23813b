package unnamed;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;

/**
 * The error report of a shader program that passes frames through unchanged (media3-effect is
 * served only at 1.11.1, which does not link with the build's media3 1.8.0): a failure reaches the
 * program's error listener as a VideoFrameProcessingException.
 */
public final class PassthroughShaderProgram {
    public final Consumer<VideoFrameProcessingException> errorListener;

    public PassthroughShaderProgram(Consumer<VideoFrameProcessingException> errorListener) {
        this.errorListener = errorListener;
    }

    public static void reportError(PassthroughShaderProgram program, Exception error) {
        program.errorListener.accept(VideoFrameProcessingException.from(error));
    }
}
