package unnamed;

import android.graphics.Matrix;

import androidx.media3.effect.MatrixTransformation;

/** Video effect that mirrors each frame vertically (scale 1 on x, -1 on y) at every timestamp. */
public final class MirrorEffect implements MatrixTransformation {
    @Override
    public Matrix getMatrix(long presentationTimeUs) {
        Matrix mirrorY = new Matrix();
        mirrorY.setScale(1f, -1f);
        return mirrorY;
    }
}
