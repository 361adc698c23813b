package unnamed;

import androidx.camera.core.impl.AdapterCameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraInfoInternal;

/**
 * A camera seen through a camera configuration (an extension mode, for instance): CameraX's
 * AdapterCameraInfo does the work; cameraConfig keeps the configuration it was made with.
 */
public final class CameraDeviceAdapter extends AdapterCameraInfo implements CameraCapabilities {
    public final CameraConfig cameraConfig;

    public CameraDeviceAdapter(CameraInfoInternal cameraInfo, CameraConfig cameraConfig) {
        super(cameraInfo, cameraConfig);
        this.cameraConfig = cameraConfig;
    }
}
