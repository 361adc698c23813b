/*
 * Declares a contract for combining several indexed video inputs into one output. Each input index
 * has its own Surface and a registered stream with a format, effects and an offset, and
 * renderOutputFrame draws the combined frame at a render time.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface FrameCompositor {

    void initialize();

    Surface getInputSurface(int inputIndex);

    void setOutputSurfaceInfo(androidx.media3.common.SurfaceInfo surfaceInfo);

    void registerInput(int inputIndex);

    void registerInputStream(int inputIndex, int inputType, androidx.media3.common.Format format, List effects, long offset);

    boolean registerInputFrame(int inputIndex);

    void setCompositorSettings(androidx.media3.common.VideoCompositorSettings settings);

    void redraw();

    void setCompositionEffects(List effects);

    int getPendingInputFrameCount(int inputIndex);

    void renderOutputFrame(long renderTime);

    void flush();

    void release();
}
