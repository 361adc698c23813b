package unnamed;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

/** The transition used when none is asked for: Glide's, which shows the result at once. */
public final class DefaultRequestOptions {
    public static final TransitionFactory DEFAULT = NoTransition.getFactory();

    private DefaultRequestOptions() {
    }
}
