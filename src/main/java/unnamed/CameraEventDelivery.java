package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands one camera event to each callback it is applied to. */
public final class CameraEventDelivery implements Function1<CameraEventCallback, Unit> {
    public final CameraEvent event;

    public CameraEventDelivery(CameraEvent event) {
        this.event = event;
    }

    @Override
    public Unit invoke(CameraEventCallback callback) {
        callback.onCameraEvent(this.event);
        return Unit.INSTANCE;
    }
}
