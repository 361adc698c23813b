package unnamed;

import com.swmansion.enriched.markdown.spoiler.SegmentKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A Function2 whose behaviour is picked by {@code kind}; {@code receiver} is the captured object.
 */
public final class DispatchingAction implements Function2 {
    public final Object receiver;
    public final int kind;

    public DispatchingAction(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 13: {
                // Starts the reveal of one segment: a segment with no fade state yet is left alone;
                // otherwise its fade runs from the next frame and the callback waits for its end.
                FadingRoundRectDrawer drawer = (FadingRoundRectDrawer) this.receiver;
                SegmentKey key = (SegmentKey) first;
                Function0 onComplete = (Function0) second;
                RectFadeState state = (RectFadeState) drawer.states.get(key);
                if (state != null) {
                    state.animating = true;
                    state.onComplete = onComplete;
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown action kind " + this.kind);
        }
    }
}
