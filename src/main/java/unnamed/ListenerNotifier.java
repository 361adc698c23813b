package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action on target, chosen by kind. Kind 21: a released disk prefetch stops its
 * downloads (target is its CachingCallFactory).
 */
public final class ListenerNotifier implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public ListenerNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 21:
                ((CachingCallFactory) this.target).cancelAll();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action for kind " + this.kind);
        }
    }
}
