package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composes a restart group again, forced, with the content and change flags it was composed with;
 * kind picks the group. Kind 3 is {@link ComposeUtils#SettingsContent}.
 */
public final class RestartLambda implements Function2 {
    public final Object content;
    public final int changed;
    public final int kind;

    public RestartLambda(Object content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind != 3) {
            throw new IllegalArgumentException("No restart block of kind " + kind);
        }
        ComposeUtils.SettingsContent((ScreenContent) content, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
