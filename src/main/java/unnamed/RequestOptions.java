package unnamed;

import com.bumptech.glide.request.transition.TransitionFactory;

/** How a finished load is shown: strategy makes the transition it comes in with. */
public final class RequestOptions {
    public TransitionFactory strategy;
}
