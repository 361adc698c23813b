package unnamed;

import android.view.Choreographer;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Runs the particle states of one text view frame by frame: each frame advances every state by
 * the time since the last one (16 ms for the first, then 1 to 64 ms) and redraws the view. It
 * stops once no state is left or the view is gone.
 */
public final class ParticleSystem {
    public final ArrayList particles = new ArrayList();
    private final WeakReference<View> viewReference;
    private final ArrayList pendingRemovals = new ArrayList();
    private boolean running;
    private boolean iterating;
    private long lastFrameTime;

    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!running) {
                return;
            }
            View view = viewReference.get();
            if (view == null) {
                stop();
                return;
            }
            long nowMs = frameTimeNanos / 1_000_000L;
            float deltaTime = lastFrameTime == 0L
                    ? 16f / 1000f
                    : Math.max(1L, Math.min(64L, nowMs - lastFrameTime)) / 1000f;
            lastFrameTime = nowMs;
            // Removals asked for while the states run wait until the pass is over.
            iterating = true;
            for (Object state : particles) {
                ((ParticleState) state).update(deltaTime, nowMs);
            }
            iterating = false;
            if (!pendingRemovals.isEmpty()) {
                particles.removeAll(pendingRemovals);
                pendingRemovals.clear();
            }
            view.invalidate();
            if (!particles.isEmpty()) {
                Choreographer.getInstance().postFrameCallback(this);
            } else {
                running = false;
            }
        }
    };

    public ParticleSystem(View view) {
        this.viewReference = new WeakReference<>(view);
    }

    /** Starts the frames when states are waiting and none run yet. */
    public final void refresh() {
        if (running || particles.isEmpty()) {
            return;
        }
        running = true;
        lastFrameTime = 0L;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    /** Takes a state out; the frames stop once none is left. */
    public final void remove(ParticleState state) {
        if (iterating) {
            pendingRemovals.add(state);
            return;
        }
        particles.remove(state);
        if (particles.isEmpty()) {
            stop();
        }
    }

    /** The same as remove. */
    public final void removeState(ParticleState state) {
        remove(state);
    }

    public final void stop() {
        running = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        particles.clear();
        pendingRemovals.clear();
    }
}
