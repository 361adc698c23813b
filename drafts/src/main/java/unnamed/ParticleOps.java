package unnamed;

import android.graphics.Canvas;

import java.util.LinkedHashSet;

/**
 * How a spoiler is drawn over its text, one segment (a line of a spoiler span) at a time:
 * applyConfig() takes the style, draw() paints a segment, releaseUnused() forgets segments no
 * longer shown, updateState() reveals a span and stop() drops everything.
 */
public interface ParticleOps {
    void applyConfig(ParticleConfig config);

    void draw(Canvas canvas, SpoilerDrawState state, ParticleKey key, ParticleBounds bounds);

    void releaseUnused(LinkedHashSet activeKeys);

    void stop();

    void updateState(ParticleUpdate span, SpoilerDrawState state, TaskRunner onAllRevealed);
}
