package unnamed;

import androidx.camera.view.PreviewView;

import com.margelo.nitro.camera.HybridCameraControllerSpec;

/** A camera view's tap target: tapping its preview focuses the controller there. */
public final class CameraGestureTarget {
    /** The preview shown; null until it is laid out. */
    public PreviewView preview;
    /** The controller of the connected camera; null while none is connected. */
    public HybridCameraControllerSpec controller;
}
