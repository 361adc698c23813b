/*
 * Callable that reports whether the current process's importance, read through
 * ActivityManager.getMyMemoryState, is at or below a threshold given at construction.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.concurrent.Callable;

public final class ForegroundCheckCallable implements Callable {
    public final int importanceThreshold;

    public ForegroundCheckCallable(int i) {
        this.importanceThreshold = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // Lower importance values mean more important processes, so true means the process is at
        // least as important as the threshold.
        return Boolean.valueOf(runningAppProcessInfo.importance <= this.importanceThreshold);
    }
}
