package unnamed;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraPresenceListener;
import androidx.camera.core.CameraState;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Tracks which cameras are present. Each camera's CameraX state tells whether it is there: a
 * camera whose state reports ERROR_CAMERA_REMOVED is gone, any other camera is present. Changes
 * go to the listener as added/removed sets. A refresh re-reads every camera and, while some camera
 * has no state yet, tries again after a delay until its retries run out.
 */
public final class CameraPresenceMonitor {
    private static final String TAG = "CameraPresencePrvdr";
    private static final long RETRY_DELAY_MS = 500L;

    public final List<CameraInfoSource> cameras;
    public final Object lock = new Object();
    public ScheduledFuture<?> refreshFuture;

    private final ScheduledExecutorService scheduler;
    private final CameraPresenceListener listener;
    private final Set<CameraIdentifier> present = new LinkedHashSet<>();

    public CameraPresenceMonitor(List<CameraInfoSource> cameras, ScheduledExecutorService scheduler,
            CameraPresenceListener listener) {
        this.cameras = cameras;
        this.scheduler = scheduler;
        this.listener = listener;
    }

    public void updateAvailability(CameraInfo info) {
        CameraIdentifier id = info.getCameraIdentifier();
        CameraState state = info.getCameraState().getValue();
        boolean removed = state != null && state.getError() != null
                && state.getError().getCode() == CameraState.ERROR_CAMERA_REMOVED;
        boolean changed;
        synchronized (present) {
            changed = removed ? present.remove(id) : present.add(id);
        }
        if (!changed) {
            return;
        }
        if (removed) {
            listener.onCamerasRemoved(Collections.singleton(id));
        } else {
            listener.onCamerasAdded(Collections.singleton(id));
        }
    }

    public void refreshWithRetries(int retriesLeft, List<CameraInfoSource> sources) {
        boolean pending = false;
        for (CameraInfoSource source : sources) {
            CameraInfo info = source.getInfo();
            if (info.getCameraState().getValue() == null) {
                pending = true;
            }
            updateAvailability(info);
        }
        synchronized (lock) {
            refreshFuture = null;
            if (!pending) {
                return;
            }
            if (retriesLeft <= 0) {
                CameraLog.warn(TAG, "Camera states still unknown after all refresh retries.");
                return;
            }
            refreshFuture = scheduler.schedule(() -> refreshWithRetries(retriesLeft - 1, sources),
                    RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }
}
