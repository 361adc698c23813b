package unnamed;

import java.util.Set;

/** A camera that tells which output formats and which capabilities it supports. */
public interface CameraCapabilities extends CameraDevice {
    /** Image formats (ImageFormat constants) the camera can output. */
    Set<Integer> getSupportedOutputFormats();

    /** Capabilities (CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES values) it reports. */
    Set<Integer> getAvailableCapabilities();
}
