package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Where a player's EntitlementChecker sends a refusal, chosen by kind: 26 stops an mpv view with
 * the given error code (null for the default "[entitlement_invalid]"); 4 tears a libVLC view down
 * the same way.
 */
public final class EntitlementFailureCallback implements Function1<String, Unit> {
    public final Object view;
    public final int kind;

    public EntitlementFailureCallback(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String code) {
        switch (this.kind) {
            case 26:
                ((MpvPlayerView) this.view).stopWithError(code);
                return Unit.INSTANCE;
            case 4:
                ((VideoPlayerView) this.view).failWithError(code);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("EntitlementFailureCallback kind " + this.kind);
        }
    }
}
