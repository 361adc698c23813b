/*
 * Draws a rounded rect over each segment in the style's color and radius, so applyStyle has to run
 * before drawing gives a visible result. Once a segment's state is animating, its alpha falls from
 * 1 to 0 over 450 ms along (1 - p)^2, its completion callback fires once, and the rect is no
 * longer drawn. revealSpan hands the tracked keys and two helper callbacks to revealSegments, then
 * invalidates the view to start the redraws.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

import com.swmansion.enriched.markdown.spans.SpoilerSpan;
import com.swmansion.enriched.markdown.spoiler.SegmentKey;
import com.swmansion.enriched.markdown.spoiler.SegmentRect;
import com.swmansion.enriched.markdown.spoiler.SpoilerDrawContext;
import com.swmansion.enriched.markdown.spoiler.SpoilerStrategy;
import com.swmansion.enriched.markdown.spoiler.SpoilerStrategyKt;
import com.swmansion.enriched.markdown.styles.SpoilerStyle;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Draws one rounded rect per marker. Per-marker fade state is kept in insertion order until
 * pruneStaleSegments drops it or stop clears it.
 */
public final class FadingRoundRectDrawer implements SpoilerStrategy {
    public int color;
    public float cornerRadius;
    /**
     * Maps each SegmentKey to its RectFadeState.
     */
    public final LinkedHashMap states = new LinkedHashMap();
    public final Paint paint = new Paint();
    /**
     * Reused for every rect rather than allocated per draw.
     */
    public final RectF bounds = new RectF();

    @Override
    public final void drawSegment(Canvas canvas, SpoilerDrawContext decoration, SegmentKey marker, SegmentRect rect) {
        Object obj;
        LinkedHashMap linkedHashMap = this.states;
        RectFadeState existing = (RectFadeState) linkedHashMap.get(marker);
        // A new state is fully opaque and idle; a start time of -1 means the fade has not begun.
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
            // The clock starts on the first draw after animating is set, not when it was set.
            if (state.startTimeMs < 0) {
                state.startTimeMs = uptimeMillis;
            }
            // Example: 225 ms after the start, progress is 0.5, remaining 0.5, alpha 0.25.
            float progress = MathUtils.clamp((float) ((uptimeMillis - state.startTimeMs) / 450.0f), 0.0f, 1.0f);
            float remaining = 1.0f - progress;
            state.alpha = remaining * remaining;
            // The done flag makes the callback run only once, and clearing it drops the reference.
            if (progress >= 1.0f && !state.done) {
                state.done = true;
                Function0 onComplete = state.onComplete;
                if (onComplete != null) {
                    onComplete.invoke();
                }
                state.onComplete = null;
            }
        }
        // Finished segments draw nothing, so the text underneath shows.
        if (!state.done) {
            int baseColor = this.color;
            float alpha = state.alpha;
            // Scales the color's own alpha; base alpha 200 at state alpha 0.25 gives 50.
            int argb = Color.argb(MathUtils.clampInt((int) (Color.alpha(baseColor) * alpha), 0, 255), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
            Paint paint = this.paint;
            paint.setColor(argb);
            RectF rectF = this.bounds;
            float left = rect.getLeft();
            float top = rect.getTop();
            rectF.set(left, top, rect.getWidth() + left, rect.getHeight() + top);
            float radius = this.cornerRadius;
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        // Asks for another frame only while a fade is still running.
        if (state.animating && !state.done) {
            decoration.getTextView().postInvalidateOnAnimation();
        }
    }

    @Override
    public final void pruneStaleSegments(Set linkedHashSet) {
        LinkedHashMap linkedHashMap = this.states;
        // Drops every state whose key is not in the given set of live segments.
        for (SegmentKey marker : (Set<SegmentKey>) SetsKt.minus(linkedHashMap.keySet(), (Iterable) linkedHashSet)) {
            linkedHashMap.remove(marker);
        }
    }

    @Override
    public final void revealSpan(SpoilerSpan animation, SpoilerDrawContext decoration, Function0 scope) {
        SpoilerStrategyKt.revealSegments(animation, this.states.keySet(), scope, new DispatchingFunction1(this, 24), new DispatchingAction(this, 13));
        decoration.getTextView().invalidate();
    }

    @Override
    public final void applyStyle(SpoilerStyle spec) {
        this.color = spec.getColor();
        // Converts the style radius to pixels with the system density; 4 at density 2.0 gives 8
        // px.
        this.cornerRadius = spec.getSolidBorderRadius() * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public final void stop() {
        this.states.clear();
    }
}
