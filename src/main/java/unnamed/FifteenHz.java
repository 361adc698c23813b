package unnamed;

import android.os.Handler;

/** A 15 Hz frame ticker: the handler its frame runnables are posted on and removed from. */
public final class FifteenHz {
    public final Handler handler;

    public FifteenHz(Handler handler) {
        this.handler = handler;
    }
}
