/*
 * Holds the fixed settings for a camera setup: the app context, thread, backend, interop, flag and
 * memory-estimator objects, all set once in the constructor. Equality, hashing and the text form
 * are built from these fields.
 */
package unnamed;

import android.content.Context;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CameraConfig {
    public final Context appContext;
    public final CameraBackend cameraBackendConfig;
    public final InteropConfig cameraInteropConfig;
    public final StrictModeFlags flags;
    public final MemoryEstimator memoryEstimator;
    public final ThreadConfig2 threadConfig;

    public CameraConfig(Context appContext, ThreadConfig2 threadConfig2, InteropConfig interopConfig, StrictModeFlags flags) {
        // The backend (built with 6) and the memory estimator are made new for each config, so
        // whether two configs compare equal depends on those classes' own equals methods.
        CameraBackend cameraBackendConfig = new CameraBackend(6);
        MemoryEstimator memoryEstimator = new MemoryEstimator();
        Long initialCount = 0L;
        // The created states and job are not kept by the config.
        MutableStateFlow<Long> captureCount = StateFlowKt.MutableStateFlow(initialCount);
        FlowKt.asStateFlow(captureCount);
        StateFlowKt.MutableStateFlow(initialCount);
        this.appContext = appContext;
        this.threadConfig = threadConfig2;
        this.cameraBackendConfig = cameraBackendConfig;
        this.cameraInteropConfig = interopConfig;
        this.flags = flags;
        this.memoryEstimator = memoryEstimator;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; null or any other type is unequal.
        if (this != other) {
            if (other instanceof CameraConfig) {
                CameraConfig cameraConfig = (CameraConfig) other;
                // All six fields must match.
                return ObjectEquality.areEqual(this.appContext, cameraConfig.appContext) && ObjectEquality.areEqual(this.threadConfig, cameraConfig.threadConfig) && ObjectEquality.areEqual(this.cameraBackendConfig, cameraConfig.cameraBackendConfig) && ObjectEquality.areEqual(this.cameraInteropConfig, cameraConfig.cameraInteropConfig) && ObjectEquality.areEqual(this.flags, cameraConfig.flags) && ObjectEquality.areEqual(this.memoryEstimator, cameraConfig.memoryEstimator);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // getClass() throws NullPointerException when flags is null, so hashCode fails then even
        // though flags' value is not part of the hash.
        this.flags.getClass();
        // Fields are folded in with the usual factor 31, and 961 (31 × 31) is used at two steps;
        // the constant Boolean.hashCode(false), 1237, also goes in.
        return this.memoryEstimator.hashCode() + ((Boolean.hashCode(false) + ((this.cameraInteropConfig.hashCode() + ((this.cameraBackendConfig.hashCode() + ((this.threadConfig.hashCode() + (this.appContext.hashCode() * 31)) * 31)) * 31)) * 961)) * 961);
    }

    @Override
    public final String toString() {
        // The label is "Config", and imageSources and platformApiCompat are always printed as
        // null.
        return "Config(appContext=" + this.appContext + ", threadConfig=" + this.threadConfig + ", cameraBackendConfig=" + this.cameraBackendConfig + ", cameraInteropConfig=" + this.cameraInteropConfig + ", imageSources=null, flags=" + this.flags + ", platformApiCompat=null, memoryEstimator=" + this.memoryEstimator + ')';
    }
}
