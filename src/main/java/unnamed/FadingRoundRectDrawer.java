/*
 * Draws a rounded rectangle in one color for each decoration marker and keeps a fade state for
 * each marker in an insertion-ordered map. A marker's state is created on its first draw as fully
 * opaque and not animating. Once a state is animating, its alpha falls along a quadratic ease-out
 * over 450 ms, and its completion callback runs once at the end, after which the rectangle is no
 * longer drawn. retain drops the states of markers that are absent from the given set, and stop
 * clears all states. applyStyle sets the color and the corner radius that the next draw uses.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FadingRoundRectDrawer implements DecorationRenderer {
    public int color;
    public float cornerRadius;
    /**
     * Keyed by DecorationMarker, with RectFadeState values.
     */
    public final LinkedHashMap states = new LinkedHashMap();
    public final Paint paint = new Paint();
    public final RectF bounds = new RectF();

    @Override
    public final void draw(Canvas canvas, DecorationHost decoration, DecorationMarker marker, MarkerRect rect) {
        Object obj;
        LinkedHashMap linkedHashMap = this.states;
        RectFadeState existing = (RectFadeState) linkedHashMap.get(marker);
        // The new state starts fully visible with startTimeMs of -1, meaning the fade clock has
        // not started.
        if (existing == null) {
            RectFadeState created = new RectFadeState();
            created.alpha = 1.0f;
            created.animating = false;
            created.startTimeMs = -1L;
            created.done = false;
            created.onComplete = null;
            linkedHashMap.put(marker, created);
            obj = created;
        } else {
            obj = existing;
        }
        RectFadeState state = (RectFadeState) obj;
        if (state.animating) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // The clock starts on the first frame drawn while animating, not when the animation
            // was requested.
            if (state.startTimeMs < 0) {
                state.startTimeMs = uptimeMillis;
            }
            // For example, 225 ms after the start, progress is 0.5 and alpha is 0.5 squared, which
            // is 0.25.
            float progress = MathUtils.clampFloat((float) ((uptimeMillis - state.startTimeMs) / 450.0f), 0.0f, 1.0f);
            float remaining = 1.0f - progress;
            state.alpha = remaining * remaining;
            // The done flag makes the callback fire only once, and clearing the reference drops it
            // after it runs.
            if (progress >= 1.0f && !state.done) {
                state.done = true;
                ClockSupplier onComplete = state.onComplete;
                if (onComplete != null) {
                    onComplete.invoke();
                }
                state.onComplete = null;
            }
        }
        if (!state.done) {
            int baseColor = this.color;
            float alpha = state.alpha;
            // The fade multiplies the color's own alpha. A base alpha of 200 at a fade of 0.25
            // gives 50.
            int argb = Color.argb(MathUtils.clampInt((int) (Color.alpha(baseColor) * alpha), 0, 255), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
            Paint paint = this.paint;
            paint.setColor(argb);
            RectF rectF = this.bounds;
            float left = rect.left;
            float top = rect.top;
            rectF.set(left, top, rect.width + left, rect.height + top);
            float radius = this.cornerRadius;
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        // Requests another frame on each draw until the fade finishes, which drives the animation.
        if (state.animating && !state.done) {
            decoration.view.postInvalidateOnAnimation();
        }
    }

    @Override
    public final void retain(LinkedHashSet linkedHashSet) {
        LinkedHashMap linkedHashMap = this.states;
        // Removes the keys present in the map but missing from the given set, so states for
        // markers that have gone away do not build up.
        for (DecorationMarker marker : (Set<DecorationMarker>) SetUnion.difference(linkedHashMap.keySet(), linkedHashSet)) {
            linkedHashMap.remove(marker);
        }
    }

    @Override
    public final void animate(DecorationAnimation animation, DecorationHost decoration, AnimationScope scope) {
        // Runs the animation over the current markers and then invalidates the view, so the next
        // draw picks up the new state.
        AnimationRunner.run(animation, this.states.keySet(), scope, new DispatchingFunction1(this, 24), new DispatchingAction(this, 13));
        decoration.view.invalidate();
    }

    @Override
    public final void applyStyle(DecorationStyle spec) {
        this.color = spec.color;
        // The decoration height is scaled by the system display density, which turns dp into
        // pixels.
        this.cornerRadius = spec.decorationHeight * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public final void stop() {
        this.states.clear();
    }
}
