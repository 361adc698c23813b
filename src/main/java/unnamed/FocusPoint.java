package unnamed;

import androidx.camera.core.MeteringPoint;

import com.margelo.nitro.camera.HybridMeteringPointSpec;

/** A point of the preview, in view pixels, with the CameraX metering point made for it. */
public final class FocusPoint extends HybridMeteringPointSpec {
    public final float x;
    public final float y;
    /** The metering area's size as a share of the preview; null when the point's own size holds. */
    public final Double size;
    public final MeteringPoint point;

    public FocusPoint(float x, float y, Double size, MeteringPoint point) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.point = point;
    }
}
