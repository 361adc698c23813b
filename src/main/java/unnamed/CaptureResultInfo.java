package unnamed;

import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.TagBundle;

/**
 * The metadata of one camera capture: its camera2 result when there is one, the 3A states, the
 * tags given with the request and the sensor timestamp.
 */
public interface CaptureResultInfo {
    CaptureResult getCaptureResult();

    boolean isEnabled();

    CameraCaptureMetaData.AfState getFocusStatus();

    CameraCaptureMetaData.AwbState getWhiteBalanceStatus();

    CameraCaptureMetaData.AeState getExposureStatus();

    TagBundle getTags();

    long getTimestamp();
}
