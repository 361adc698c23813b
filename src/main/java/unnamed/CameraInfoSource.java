package unnamed;

import androidx.camera.core.CameraInfo;

/**
 * A camera that the presence monitor watches: it hands out the camera's current CameraX info.
 */
public interface CameraInfoSource {

    CameraInfo getInfo();
}
