package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The view transitions still attached to a parent. */
public final class TransitionScope {
    public final List<ViewTransition> attached = new ArrayList<>();

    public void detach(ViewTransition transition) {
        attached.remove(transition);
    }
}
