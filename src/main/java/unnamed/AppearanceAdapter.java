package unnamed;

import com.swmansion.enriched.markdown.spoiler.SegmentKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback picked by kind over a captured receiver. Kind 8 (a ParticleRenderer)
 * starts the reveal of a segment's particles, telling done when it has faded out; a segment with
 * no particle state is left alone.
 */
public final class AppearanceAdapter implements Function2 {
    public final Object receiver;
    public final int kind;

    public AppearanceAdapter(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 8: {
                ParticleRenderer renderer = (ParticleRenderer) this.receiver;
                ParticleState state = renderer.particleStates.get((SegmentKey) first);
                if (state != null) {
                    state.startReveal((Function0) second);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
