package unnamed;

import android.view.Surface;

import com.margelo.nitro.camera.CameraOrientation;

/** Turns an output orientation into the Surface rotation CameraX targets. */
public final class OrientationConverter {
    private OrientationConverter() {
    }

    /** UP, RIGHT, DOWN and LEFT are the four quarter turns in order: rotation 0, 90, 180 and 270. */
    public static int toSurfaceRotation(CameraOrientation orientation) {
        switch (orientation) {
            case RIGHT:
                return Surface.ROTATION_90;
            case DOWN:
                return Surface.ROTATION_180;
            case LEFT:
                return Surface.ROTATION_270;
            default:
                return Surface.ROTATION_0;
        }
    }
}
