/*
 * Resolves the camera a session connection asks for into a CameraX CameraInfo. An explicit device
 * spec must also implement CameraDeviceProvider and hands back its own device. The other input
 * variant is looked up by CameraDeviceFinder against the given CameraProvider.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraProvider;

import com.margelo.nitro.camera.CameraDeviceOrPosition;
import com.margelo.nitro.camera.CameraSessionConnection;
import com.margelo.nitro.camera.HybridCameraDeviceSpec;

public abstract class CameraSessionResolver {
    public static final CameraInfo resolveCameraDevice(CameraSessionConnection connection, CameraProvider context) {
        HybridCameraDeviceSpec deviceSpec;

        CameraDeviceOrPosition deviceInput = connection.getInput();
        // The input is either an explicit device spec or a value handed to CameraDeviceFinder. Any
        // other variant goes to Diagnostics.unexpectedBranch.
        if (deviceInput instanceof CameraDeviceOrPosition.First) {
            CameraDeviceOrPosition.First first = (CameraDeviceOrPosition.First) deviceInput;
            deviceSpec = first.getValue();
        } else if (deviceInput instanceof CameraDeviceOrPosition.Second) {
            CameraDeviceOrPosition.Second second = (CameraDeviceOrPosition.Second) deviceInput;
            return CameraDeviceFinder.findCameraDevice(context, second.getValue());
        } else {
            Diagnostics.unexpectedBranch();
            // If Diagnostics.unexpectedBranch returns at all, the caller receives null for an
            // input that is neither variant.
            return null;
        }

        Object deviceObject = deviceSpec;
        // The spec is tested through an Object reference. A spec that does not also implement
        // CameraDeviceProvider fails with an Error naming the input, instead of returning null.
        CameraDeviceProvider provider = deviceObject instanceof CameraDeviceProvider
                ? (CameraDeviceProvider) deviceObject
                : null;
        if (provider == null) {
            String message = "CameraDevice " + connection.getInput() + " is not of type `NativeCameraDevice`!";
            throw new Error(message);
        }
        return provider.getDevice();
    }
}
