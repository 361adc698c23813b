package unnamed;

import androidx.transition.AutoTransition;

/** The transition used when none is given: fade out, move and resize, then fade in. */
public final class DefaultTransition extends SceneTransition {
    public DefaultTransition() {
        super(new AutoTransition());
    }
}
