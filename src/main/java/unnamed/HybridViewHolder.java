package unnamed;

import com.facebook.react.uimanager.StateWrapper;
import com.margelo.nitro.image.HybridImageView;

/** The hybrid image view behind a native view, and the state last applied to it. */
public final class HybridViewHolder {
    public final HybridImageView hybridView;
    /** The state wrapper of the last update; null before the first and after recycling. */
    public StateWrapper stateWrapper;

    public HybridViewHolder(HybridImageView hybridView) {
        this.hybridView = hybridView;
    }
}
