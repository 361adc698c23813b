package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/** The executor that runs each task at once on the calling thread. */
public final class DirectExecutors {
    private DirectExecutors() {
    }

    public static Executor direct() {
        return CameraXExecutors.directExecutor();
    }
}
