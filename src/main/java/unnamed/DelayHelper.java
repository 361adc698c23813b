package unnamed;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;

/** Finds what times a coroutine's delays and timeouts. */
public final class DelayHelper {
    private DelayHelper() {
    }

    /** The context's dispatcher when it can time delays, else kotlinx's default one. */
    public static Delay delayOf(Strategy context) {
        return DelayKt.getDelay(context);
    }
}
