package androidx.media3.effect;

import android.graphics.Matrix;

import androidx.media3.common.Effect;

/**
 * Stand-in for media3-effect's MatrixTransformation (see GlShaderProgram): a video effect that
 * transforms each frame by the 3x3 matrix it gives for the frame's presentation time.
 */
public interface MatrixTransformation extends Effect {
    Matrix getMatrix(long presentationTimeUs);
}
