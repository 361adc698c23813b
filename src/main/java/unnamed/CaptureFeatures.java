/*
 * Works out which integer capture modes a camera device offers and returns them as a set that
 * always contains 0. For a CameraDeviceAdapter it first reads the image-capture config from the
 * adapter's use-case config factory and derives modes from the supported-resolution pairs. If that
 * path gives no answer, it falls back to the output formats and capabilities reported by a
 * CameraCapabilities device.
 */
package unnamed;

import android.util.Pair;

import java.util.HashSet;
import java.util.List;

public final class CaptureFeatures {
    public final CameraDevice device;

    public CaptureFeatures(CameraDevice device) {
        this.device = device;
    }

    /**
     * Mode 1 is added when format 4101 is found; modes 2 and 3 are added together, and only on the
     * fallback path.
     */
    public final HashSet captureModes() {
        HashSet set = null;
        CameraDevice captureDevice = device;
        if (captureDevice instanceof CameraDeviceAdapter) {
            androidx.camera.core.impl.Config availableImageCaptureCapabilities = ((androidx.camera.core.impl.UseCaseConfigFactory)
                ((CameraDeviceAdapter) captureDevice).cameraConfig.retrieveOption(
                    ConfigKeys.USE_CASE_CONFIG_FACTORY,
                    ConfigFactory.EMPTY
                )).getConfig(
                UseCaseKind.IMAGE_CAPTURE,
                1
            );
            if (availableImageCaptureCapabilities != null) {
                androidx.camera.core.impl.Config.Option result = androidx.camera.core.impl.ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS;
                androidx.camera.core.impl.OptionsBundle bundle = (androidx.camera.core.impl.OptionsBundle) availableImageCaptureCapabilities;
                // Without the supported-resolutions option the set stays null, so control falls
                // through to the capability checks below.
                if (bundle.containsOption(result)) {
                    set = new HashSet();
                    set.add(Integer.valueOf(0));
                    List<Pair> captureFormatFpsPairs = (List) bundle.retrieveOption(result);
                    for (Pair pair : captureFormatFpsPairs) {
                        // One pair whose first element is 4101 is enough, so the loop stops at the
                        // first match.
                        if (((Integer) pair.first).intValue() == 4101) {
                            set.add(Integer.valueOf(1));
                            break;
                        }
                    }
                }
            }
        }
        // An answer from the adapter path is returned as is, so modes 2 and 3 can never come from
        // it.
        if (set != null) {
            return set;
        }
        set = new HashSet();
        set.add(Integer.valueOf(0));
        boolean supportsRaw = false;
        boolean isCapabilitySource = captureDevice instanceof CameraCapabilities;
        if (isCapabilitySource
            && ((CameraCapabilities) captureDevice).getSupportedOutputFormats().contains(Integer.valueOf(4101))) {
            set.add(Integer.valueOf(1));
        }
        if (isCapabilitySource) {
            CameraCapabilities capabilities = (CameraCapabilities) captureDevice;
            // Both checks must pass: capability 3 must be available and format 32 must be
            // supported. If either one fails, supportsRaw stays false.
            if (capabilities.getAvailableCapabilities().contains(Integer.valueOf(3))) {
                supportsRaw = capabilities.getSupportedOutputFormats().contains(Integer.valueOf(32));
            }
        }
        if (supportsRaw) {
            set.add(Integer.valueOf(2));
            set.add(Integer.valueOf(3));
        }
        return set;
    }
}
