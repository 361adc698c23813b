/*
 * Draws spoiler segments as a background rectangle tinted from the draw context, with particles on
 * top. On its first draw, each segment gets a ParticleState built from the values last set by
 * applyStyle, so applyStyle must run before new segments appear. When a state's size changes, its
 * radius and jitter are derived from the segment area. A state that first becomes non-empty is
 * pre-simulated so its first frame already shows particles. revealSpan hands the current keys to
 * the shared reveal helper and then refreshes the system.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.swmansion.enriched.markdown.spans.SpoilerSpan;
import com.swmansion.enriched.markdown.spoiler.SegmentKey;
import com.swmansion.enriched.markdown.spoiler.SegmentRect;
import com.swmansion.enriched.markdown.spoiler.SpoilerDrawContext;
import com.swmansion.enriched.markdown.spoiler.SpoilerStrategy;
import com.swmansion.enriched.markdown.spoiler.SpoilerStrategyKt;
import com.swmansion.enriched.markdown.styles.SpoilerStyle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Keeps one ParticleState per SegmentKey and registers each with the shared particleSystem.
 * States leave the system only through pruneStaleSegments or stop.
 */
public final class ParticleRenderer implements SpoilerStrategy {

    /**
     * Set from SpoilerStyle.getColor() and passed as the third ParticleState constructor argument.
     */
    public int particleCount;

    public final ParticleSystem particleSystem;

    public final LinkedHashMap<SegmentKey, ParticleState> particleStates;

    public final Paint paint;

    /**
     * Set from the style's particle density; originY below comes from its particle speed. Both
     * seed only states created after applyStyle.
     */
    public float originX;

    public float originY;

    public ParticleRenderer(ParticleSystem particleSystem) {
        this.particleSystem = particleSystem;
        this.particleStates = new LinkedHashMap<>();
        this.paint = new Paint();
    }

    @Override
    public void applyStyle(SpoilerStyle particleConfig) {
        this.particleCount = particleConfig.getColor();
        this.originX = particleConfig.getParticleDensity();
        this.originY = particleConfig.getParticleSpeed();
    }

    @Override
    public void drawSegment(Canvas canvas, SpoilerDrawContext renderState, SegmentKey particleKey, SegmentRect particleBounds) {
        float height = particleBounds.getHeight();
        float width = particleBounds.getWidth();
        LinkedHashMap<SegmentKey, ParticleState> linkedHashMap = this.particleStates;
        // Lookup and creation happen here, so a segment's state persists across frames until
        // pruneStaleSegments or stop.
        ParticleState particle = linkedHashMap.get(particleKey);
        if (particle == null) {
            particle = new ParticleState(this.originX, this.originY, this.particleCount);
            ArrayList particles = this.particleSystem.particles;
            // The contains check keeps one state from being registered twice.
            if (!particles.contains(particle)) {
                particles.add(particle);
            }
            this.particleSystem.refresh();
            linkedHashMap.put(particleKey, particle);
        }
        ParticleState particleState = particle;
        float particleScale = particleState.particleScale;
        float previousWidth = particleState.width;
        // Computed before width and height are overwritten, so pre-simulation runs only when a
        // state goes from zero size to a positive size.
        boolean wasEmpty = previousWidth <= 0.0f || particleState.height <= 0.0f;
        if (width != previousWidth || height != particleState.height) {
            particleState.width = width;
            particleState.height = height;
            float area = width * height;
            // For a 100 by 20 segment at scale 1, area is 2000, so radius is max(3, 26) = 26 and
            // jitter is max(1.5, 14) = 14; a 10 by 10 segment gets the floors 3 and 1.5.
            particleState.radius = Math.max(3.0f, 0.013f * area * particleScale);
            particleState.jitter = Math.max(1.5f, area * 0.007f * particleScale);
            if (wasEmpty && width > 0.0f && height > 0.0f && !particleState.finished && particleState.count == 0) {
                // Pre-simulate 30 frames of 16 ms so the first drawn frame is already populated.
                for (int i = 0; i < 30; i++) {
                    particleState.step(0.016f);
                    int count = particleState.count;
                    for (int i2 = 0; i2 < count; i2++) {
                        // Each particle uses 9 floats: slots 0 and 1 move by the rates in 2 and 3,
                        // slot 4 moves by slot 5 and is clamped to 0..1, and slot 8 accumulates
                        // elapsed time.
                        int i3 = i2 * 9;
                        float[] data = particleState.data;
                        data[i3 + 8] += 0.016f;
                        data[i3] = data[i3 + 2] * 0.016f + data[i3];
                        int i5 = i3 + 1;
                        data[i5] = data[i3 + 3] * 0.016f + data[i5];
                        int i6 = i3 + 4;
                        data[i6] = MathUtils.clamp(data[i3 + 5] * 0.016f + data[i6], 0.0f, 1.0f);
                    }
                }
                particleState.spawn(0.0f);
            }
        }
        int color = renderState.getBackgroundColor();
        float opacity = particleState.opacity;
        // Background alpha is scaled by the state's opacity and clamped, e.g. alpha 200 at opacity
        // 0.5 gives 100.
        int iArgb = Color.argb(MathUtils.clampInt((int) (Color.alpha(color) * opacity), 0, 255), Color.red(color), Color.green(color), Color.blue(color));
        Paint paint = this.paint;
        paint.setColor(iArgb);
        float dx = particleBounds.getLeft();
        float y = particleBounds.getTop();
        canvas.drawRect(dx, y, width + dx, y + height, paint);
        float dx2 = particleBounds.getLeft();
        float y2 = particleBounds.getTop();
        Paint particlePaint = particleState.paint;
        int count;
        // The background is already drawn, so an empty or zero-size state still shows its
        // rectangle.
        if (particleState.width <= 0.0f || particleState.height <= 0.0f || (count = particleState.count) == 0) {
            return;
        }
        canvas.save();
        // Clipping to the stored size cuts off particles that drifted outside the segment; restore
        // below undoes it.
        canvas.clipRect(dx2, y2, particleState.width + dx2, particleState.height + y2);
        for (int i7 = 0; i7 < count; i7++) {
            int i8 = i7 * 9;
            // Slot 4 times opacity gives the alpha, and fully transparent particles are skipped;
            // slot 6 times 3 is the drawn radius.
            int alpha = MathUtils.clampInt((int) (particleState.data[i8 + 4] * particleState.opacity * 255.0f), 0, 255);
            if (alpha > 0) {
                particlePaint.setColor(Color.argb(alpha, particleState.red, particleState.green, particleState.blue));
                canvas.drawCircle(particleState.data[i8] + dx2, particleState.data[i8 + 1] + y2, particleState.data[i8 + 6] * 3.0f, particlePaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void pruneStaleSegments(Set linkedHashSet) {
        LinkedHashMap<SegmentKey, ParticleState> linkedHashMap = this.particleStates;
        // Keys present in the map but missing from the given set are dropped from both the map and
        // the system. minus builds a separate set, so removing from the map during the loop
        // doesn't disturb the iteration.
        for (SegmentKey key : (Set<SegmentKey>) SetsKt.minus(linkedHashMap.keySet(), (Iterable) linkedHashSet)) {
            ParticleState particleStateRemove = linkedHashMap.remove(key);
            if (particleStateRemove != null) {
                this.particleSystem.remove(particleStateRemove);
            }
        }
    }

    @Override
    public void stop() {
        // Unregisters every state, then empties the map so later draws create fresh states.
        LinkedHashMap<SegmentKey, ParticleState> linkedHashMap = this.particleStates;
        for (ParticleState state : linkedHashMap.values()) {
            this.particleSystem.remove(state);
        }
        linkedHashMap.clear();
    }

    @Override
    public void revealSpan(SpoilerSpan particleUpdate, SpoilerDrawContext renderState, Function0 taskRunner) {
        // The reveal helper gets the live key set and two callbacks bound to this renderer; the
        // refresh after it lets the system pick up any changes.
        SpoilerStrategyKt.revealSegments(
                particleUpdate,
                this.particleStates.keySet(),
                taskRunner,
                new DispatchingFunction1(this, 3),
                new AppearanceAdapter(this, 8));
        this.particleSystem.refresh();
    }
}
