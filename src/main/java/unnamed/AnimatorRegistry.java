package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Process-wide animation state kept beside the views without holding them alive: the property
 * animators started per view, and the lists whose animation runner has been posted and not yet run.
 */
public final class AnimatorRegistry {
    public static final WeakHashMap<View, ViewPropertyAnimator> viewAnimators = new WeakHashMap<>();
    public static final Set<RecyclerView> postedRunners = Collections.newSetFromMap(new WeakHashMap<RecyclerView, Boolean>());

    private AnimatorRegistry() {
    }
}
