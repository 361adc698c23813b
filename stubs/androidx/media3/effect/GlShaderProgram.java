package androidx.media3.effect;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.VideoFrameProcessingException;

/**
 * Stand-in for media3-effect's GlShaderProgram: media3-effect is served only at 1.11.1, which
 * doesn't link with the build's media3 1.8.0. The two members the first commit uses: a program
 * takes back an output frame it handed on, and reports failures to its error listener.
 */
public interface GlShaderProgram {

    /** Receives a program's processing failures. */
    interface ErrorListener {
        void onError(VideoFrameProcessingException e);
    }

    /** The frame this program output is no longer used by the next program and may be reused. */
    void releaseOutputFrame(GlTextureInfo outputTexture);
}
