/*
 * Declares the contract for a component that takes frames from numbered inputs, each with its own
 * input Surface and registered stream format and effects, and renders composited frames to a
 * configured output surface at given times.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface FrameCompositor {

    void initialize();

    Surface getInputSurface(int inputIndex);

    void setOutputSurfaceInfo(OutputSurfaceInfo surfaceInfo);

    void registerInput(int inputIndex);

    void registerInputStream(int inputIndex, int inputType, MediaFormat3 format, List effects, long offset);

    boolean registerInputFrame(int inputIndex);

    void setCompositorSettings(CompositorSettings settings);

    void redraw();

    void setCompositionEffects(List effects);

    int getPendingInputFrameCount(int inputIndex);

    void renderOutputFrame(long renderTime);

    void flush();

    void release();
}
