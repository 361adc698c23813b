package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import kotlin.jvm.functions.Function0;

/**
 * The main thread's handler, shared by the overlay modules. Work posted with a token can be dropped
 * again through handler.removeCallbacksAndMessages(token).
 */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    /** Queues task behind what the main thread is doing now, even when called on it. */
    public static void post(Runnable task) {
        handler.post(task);
    }

    /** The same as post. */
    public static void enqueue(Runnable task) {
        post(task);
    }

    /** Runs task at once on the main thread, or queues it there from any other thread. */
    public static void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /** The same as execute. */
    public static void runNow(Runnable task) {
        execute(task);
    }

    /** Runs task after delayMillis, filed under token. */
    public static void postDelayed(Object token, long delayMillis, Runnable task) {
        HandlerCompat.postDelayed(handler, task, token, delayMillis);
    }

    /** Runs a Kotlin block after delayMillis, filed under token; its result is dropped. */
    public static void postDelayed(Object token, long delayMillis, Function0<?> task) {
        postDelayed(token, delayMillis, (Runnable) task::invoke);
    }
}
