/*
 * Keeps a view-group transition open while a wrapped animation runs, then calls endViewTransition
 * on the container. Each drawn frame sets keepRunning, and run, which is posted to the container
 * again and again, clears it. When run finds the animation ended, or finds keepRunning still
 * false, it closes the transition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import androidx.core.view.OneShotPreDrawListener;

public final class EndViewTransitionAnimationSet extends AnimationSet implements Runnable {
    public final ViewGroup container;
    public boolean hasEnded;
    public boolean keepRunning;
    public boolean transitionDone;
    public final View view;

    public EndViewTransitionAnimationSet(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        this.keepRunning = true;
        this.container = viewGroup;
        this.view = view;
        addAnimation(animation);
        // Starts the polling loop: if no frame is drawn between two posts, run ends the transition
        // even though the animation never finished.
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation) {
        this.keepRunning = true;
        if (this.hasEnded) {
            return !this.transitionDone;
        }
        // Once the wrapped set reports no more frames, run is scheduled before the next draw, and
        // returning true keeps drawing until run sets transitionDone.
        if (!super.getTransformation(j, transformation)) {
            this.hasEnded = true;
            OneShotPreDrawListener.add(this.container, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation, float f) {
        this.keepRunning = true;
        if (this.hasEnded) {
            return !this.transitionDone;
        }
        if (!super.getTransformation(j, transformation, f)) {
            this.hasEnded = true;
            OneShotPreDrawListener.add(this.container, this);
        }
        return true;
    }

    @Override
    public final void run() {
        if (this.hasEnded || !this.keepRunning) {
            this.container.endViewTransition(this.view);
            this.transitionDone = true;
        } else {
            this.keepRunning = false;
            this.container.post(this);
        }
    }
}
