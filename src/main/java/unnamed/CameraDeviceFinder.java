package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraProvider;
import androidx.camera.core.CameraSelector;

import com.margelo.nitro.camera.TargetCameraPosition;

import java.util.List;

/** Finds the first camera the provider offers at a position. */
public final class CameraDeviceFinder {
    private CameraDeviceFinder() {
    }

    /** The first available camera facing the given way; an Error when the device has none there. */
    public static CameraInfo findCameraDevice(CameraProvider provider, TargetCameraPosition position) {
        int lensFacing;
        switch (position) {
            case FRONT:
                lensFacing = CameraSelector.LENS_FACING_FRONT;
                break;
            case BACK:
                lensFacing = CameraSelector.LENS_FACING_BACK;
                break;
            default:
                lensFacing = CameraSelector.LENS_FACING_EXTERNAL;
                break;
        }
        CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        List<CameraInfo> found = selector.filter(provider.getAvailableCameraInfos());
        if (found.isEmpty()) {
            throw new Error("No camera found at position " + position + "!");
        }
        return found.get(0);
    }
}
