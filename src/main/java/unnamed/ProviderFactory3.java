/*
 * Acts as a zero-argument supplier whose kind picks how the single source object is cast and used:
 * delegating to another supplier, extracting a thumbnail frame, posting decode work, returning the
 * source itself, reading a camera quirk, querying downloader modules, or reading a camera's stream
 * configuration map.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.impl.CameraProperties;
import androidx.camera.camera2.pipe.CameraMetadata;

import com.norverix.seeclap.thumbnail.ThumbnailExtractorModule;
import com.norverix.seeclap.videodownloader.VideoDownloaderModule;
import com.norverix.seeclap.xtreamdownloader.XtreamDownloaderModule;

import java.util.concurrent.Executor;

public final class ProviderFactory3 implements ClockSupplier {
    public final int kind;
    public final Object source;

    public ProviderFactory3(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 return another supplier's result cast to Handler or Executor,
                // throwing ClassCastException if it has another type.
                return (Handler) ((ClockSupplier) this.source).invoke();
            case 1:
                return (Executor) ((ExecutorProvider) this.source).invoke();
            case 2:
                return ThumbnailExtractorModule.fetchFirstFrame((ErrorHolder) this.source);
            case 3:
                DecodeRequest request = (DecodeRequest) this.source;
                // Only posts the decode to the main handler and returns the unit value at once;
                // the decode runs later on that handler's thread.
                DecodeTracker.mainHandler.post(new DecodeRunnable(request, 0));
                return UnitValue.INSTANCE;
            case 4:
                return this.source;
            case 5:
                QuirkScope scope = (QuirkScope) this.source;
                // Looks up the UltraWideFlashCaptureUnderexposureQuirk entry by its class in the
                // target's quirk collection.
                return scope.target.getQuirks().get(UltraWideFlashCaptureUnderexposureQuirk.class);
            case 6:
                return VideoDownloaderModule.checkStoredFiles((VideoDownloaderModule) this.source);
            case 7:
                return XtreamDownloaderModule.isChunkUtf8Supported((XtreamDownloaderModule) this.source);
            default:
                CameraMetadata provider = ((CameraProperties) this.source).getMetadata();
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                Object value = provider.get(key);
                StreamConfigurationMap map;
                // A camera whose metadata lacks the stream configuration map goes to
                // Failures.fail; null is returned only if that call returns normally.
                if (value != null) {
                    map = (StreamConfigurationMap) value;
                } else {
                    Failures.fail("Required value was null.");
                    map = null;
                }
                return map;
        }
    }
}
