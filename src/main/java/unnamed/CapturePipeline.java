package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The callbacks told about a capture device's camera events. The list may change while an event
 * is being handed out.
 */
public final class CapturePipeline {
    public final CopyOnWriteArrayList<CameraEventCallback> callbacks = new CopyOnWriteArrayList<>();
}
