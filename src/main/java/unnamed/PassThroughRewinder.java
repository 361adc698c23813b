package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Rewinder for data that needs no rewinding: hands back the same object every time. It holds
 * nothing of its own, so cleanup has nothing to release.
 */
public final class PassThroughRewinder implements DataRewinder {
    public final Object data;

    public PassThroughRewinder(Object data) {
        this.data = data;
    }

    @Override
    public Object rewindAndGet() {
        return this.data;
    }

    @Override
    public void cleanup() {
        // The data belongs to the caller; there is no state here to reset.
    }
}
