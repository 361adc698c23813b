package unnamed;

import kotlin.jvm.functions.Function1;

/** Disposable effects of a composition. */
public final class EffectHelper {
    private EffectHelper() {
    }

    /**
     * Runs effect when it first enters the composition and again whenever key changes; a new run
     * first disposes the result of the previous one. The result is kept in the composer's slots,
     * which dispose it when the group it is in leaves the composition.
     */
    public static void effect(Object key, Function1 effect, UiComposer composer) {
        boolean keyChanged = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == ComposerSentinels.EMPTY) {
            if (remembered instanceof EffectResult) {
                ((EffectResult) remembered).dispose();
            }
            Object result = effect.invoke(new EntryScope(key));
            composer.updateRememberedValue(result != null ? result : UnitValue.INSTANCE);
        }
    }
}
