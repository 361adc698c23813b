package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Checks a rewarded-playback handle (the grant JS gets after a rewarded ad) for a player source.
 * The grant can only be confirmed by the rewarded-playback service, which this build cannot reach,
 * so every check is refused: startRewarded answers false and the refusal reaches onFailure on the
 * main thread, unless cancel comes first. One check is pending at a time.
 */
public final class EntitlementChecker {
    public final Context context;
    public final Function1<String, Unit> onFailure;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable pendingFailure;
    public String handle;
    public String source;
    public boolean live;

    public EntitlementChecker(Context context, Function1<String, Unit> onFailure) {
        this.context = context;
        this.onFailure = onFailure;
    }

    public final boolean startRewarded(String handle, String source, boolean live) {
        cancel();
        this.handle = handle;
        this.source = source;
        this.live = live;
        final Runnable failure = new Runnable() {
            @Override
            public void run() {
                if (pendingFailure != this) {
                    return;
                }
                pendingFailure = null;
                onFailure.invoke(null);
            }
        };
        this.pendingFailure = failure;
        this.mainHandler.post(failure);
        return false;
    }

    public final void cancel() {
        Runnable pending = this.pendingFailure;
        if (pending != null) {
            this.mainHandler.removeCallbacks(pending);
            this.pendingFailure = null;
        }
        this.handle = null;
        this.source = null;
        this.live = false;
    }
}
