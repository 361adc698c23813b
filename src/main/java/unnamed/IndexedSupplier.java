package unnamed;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

/**
 * A clock read with no arguments; kind picks which. Kind 9 is uptime in ms, the time base of the
 * playlist transition state (begin stamps its entries with SystemClock.uptimeMillis). Kind 10 is
 * the animation clock, the frame time the current animation frame is drawn for.
 */
public final class IndexedSupplier implements ClockSupplier {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Long invoke() {
        switch (this.kind) {
            case 9:
                return SystemClock.uptimeMillis();
            case 10:
                return AnimationUtils.currentAnimationTimeMillis();
            default:
                throw new IllegalStateException("Unknown clock kind " + this.kind);
        }
    }
}
