package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reports a refused entitlement check of a player view's source as its playback error. */
public final class EntitlementFailureHandler implements Function1<String, Unit> {
    public final VideoPlayerView2 view;
    public final int kind;

    public EntitlementFailureHandler(VideoPlayerView2 view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String detail) {
        this.view.handleEntitlementError(detail);
        return Unit.INSTANCE;
    }
}
