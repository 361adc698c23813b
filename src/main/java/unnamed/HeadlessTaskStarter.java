package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.jstasks.HeadlessJsTaskContext;
import com.transistorsoft.rnbackgroundfetch.HeadlessTask;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts a background-fetch headless JS task in a React context. A context in the foreground
 * (resumed) runs no headless task, so nothing starts there; otherwise the task starts on the UI
 * thread (SwitchTask case 4) and its id joins the ids started for that HeadlessTask.
 */
public final class HeadlessTaskStarter {
    private static final Map<HeadlessTask, Set<Integer>> startedIds = new WeakHashMap<>();

    private HeadlessTaskStarter() {
    }

    /** Starts taskConfig for task in reactContext right away (SwitchTask case 5). */
    public static void a(HeadlessTask task, ReactContext reactContext, HeadlessJsTaskConfig taskConfig) {
        if (reactContext.getLifecycleState() == LifecycleState.RESUMED) {
            return;
        }
        HeadlessJsTaskContext taskContext = HeadlessJsTaskContext.getInstance(reactContext);
        UiThreadUtil.runOnUiThread(new SwitchTask(4, taskContext, taskConfig, startedIds(task)));
    }

    /**
     * Starts taskConfig for task once a React context has come up for it (SwitchTask cases 6 and
     * 7, posted by a HeadlessStartListener).
     */
    public static void c(HeadlessTask task, ReactContext reactContext, HeadlessJsTaskConfig taskConfig) {
        a(task, reactContext, taskConfig);
    }

    /** The ids of the headless tasks started for task, in a set safe to share between threads. */
    public static Set<Integer> startedIds(HeadlessTask task) {
        synchronized (startedIds) {
            Set<Integer> ids = startedIds.get(task);
            if (ids == null) {
                ids = Collections.newSetFromMap(new ConcurrentHashMap<>());
                startedIds.put(task, ids);
            }
            return ids;
        }
    }
}
