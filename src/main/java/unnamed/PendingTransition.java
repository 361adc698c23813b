package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A reveal JS asked for: the destination it waits for, how long the cover fades (ms), and the
 * callback that answers the reveal once with true or false. visible turns true when the fade has
 * begun.
 */
public final class PendingTransition {
    public final TransitionKey key;
    public final long fadeMs;
    public final Function1 callback;
    public boolean visible;

    public PendingTransition(TransitionKey key, long fadeMs, Function1 callback) {
        this.key = key;
        this.fadeMs = fadeMs;
        this.callback = callback;
    }
}
