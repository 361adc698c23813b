/*
 * Holds a single camera executor, with equality and hashing based on that executor alone and a
 * toString that prints every other setting as null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadConfig2 {
    public final Executor cameraExecutor;

    public ThreadConfig2(CameraExecutor cameraExecutor, int i) {
        // When bit 8 of the mask is set, the passed executor is ignored and the field becomes
        // null.
        CameraExecutor executor = (i & 8) != 0 ? null : cameraExecutor;
        this.cameraExecutor = executor;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ThreadConfig2 && ObjectEquality.equal(this.cameraExecutor, ((ThreadConfig2) o).cameraExecutor));
    }

    @Override
    public final int hashCode() {
        Executor cameraExecutor = this.cameraExecutor;
        // A null executor contributes 0, so every instance without an executor hashes to 0.
        return (cameraExecutor == null ? 0 : cameraExecutor.hashCode()) * 29791;
    }

    @Override
    public final String toString() {
        return "ThreadConfig(defaultLightweightExecutor=" + null + ", defaultBackgroundExecutor=" + null + ", defaultBlockingExecutor=" + null + ", defaultCameraExecutor=" + this.cameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}
