package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Hears volumes being mounted, unmounted or removed: the engine checks its tasks' destinations again
 * off the main thread, and the JS side is told that storage changed.
 */
public final class StorageReceiver extends BroadcastReceiver {

    public final int mode;

    public StorageReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BuildersKt.launch(VideoDownloadEngine.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ResumeAction(2, null, 2));
        Function0 hook = VideoDownloadEngine.lifecycleHook;
        if (hook != null) {
            hook.invoke();
        }
    }
}
