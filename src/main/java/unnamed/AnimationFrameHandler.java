package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * The per-thread frame loop of the springs: the springs to step, the start times of those that
 * start later, and the system animator duration scale the steps are stretched by. Each frame runs
 * DispatchRunnable3 kind 6.
 */
public final class AnimationFrameHandler {
    public final ArrayList<Object> callbacks = new ArrayList<>();
    public final SimpleArrayMap<Object, Long> delayedStartTimes = new SimpleArrayMap<>();
    public boolean listDirty;
    public final ListenerHolder scaleListenerHolder = new ListenerHolder();
    public final FrameScheduler frameScheduler;
    public final FrameScheduler provider;
    public final DispatchRunnable3 frameRunnable;
    public float durationScale = 1.0F;

    public AnimationFrameHandler() {
        this.frameScheduler = new FrameScheduler(this);
        this.provider = this.frameScheduler;
        this.frameRunnable = new DispatchRunnable3(this, 6);
        if (Build.VERSION.SDK_INT >= 33) {
            this.durationScale = ValueAnimator.getDurationScale();
        }
    }
}
