package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.transistorsoft.rnbackgroundfetch.HeadlessTask;

/**
 * Waits for a React context to come up for a headless task, then starts the task half a second
 * later on the main thread (SwitchTask kind 6 for a React host, kind 7 for an instance manager).
 */
public final class HeadlessStartListener implements ReactInstanceEventListener {
    public final int kind;
    public final HeadlessTask task;
    public final HeadlessJsTaskConfig taskConfig;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HeadlessStartListener(int kind, HeadlessTask task, HeadlessJsTaskConfig taskConfig) {
        this.kind = kind;
        this.task = task;
        this.taskConfig = taskConfig;
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        handler.postDelayed(new SwitchTask(this.kind, this, context, this.taskConfig), 500L);
    }
}
