/*
 * Composable settings screen wrapper. It reads a StateOwner from a composition local and remembers
 * a saveable SavedState built from it. It then provides that state through the same local while
 * the content is composed inside a ContentWrapper. A restart lambda with the same arguments is
 * registered so the group can recompose on its own.
 */
package unnamed;

public abstract class ComposeUtils {
   public static final void SettingsContent(ScreenContent content, UiComposer composer, int modifier) {
      composer.startRestartGroup(674185128);
      // The two low bits of modifier feed the skip check. When the composer reports nothing to
      // recompute, the whole body is skipped.
      if (!composer.shouldExecute(modifier & 1, (modifier & 3) != 2)) {
         composer.skipToGroupEnd();
      } else {
         Object[] inputs = new Object[1];
         ProvidableLocal local = LocalHolders.holder;
         StateOwner owner = (StateOwner)local.current(composer);
         inputs[0] = owner;
         SaveLambdas save = SaveLambdas.SAVE;
         RestoreLambda restore = new RestoreLambda(owner, 1);
         StateSaver saver = new StateSaver(save, restore);
         boolean changed = composer.changed(owner);
         Object factory = composer.rememberedValue();
         // A StateFactory is created only when the owner changed or nothing has been remembered
         // yet. Otherwise the stored one is reused across recompositions.
         if (changed || factory == ComposerSentinels.EMPTY) {
            factory = new StateFactory(owner, 10);
            composer.updateRememberedValue(factory);
         }

         // The owner is the only input key, so a different owner gives fresh saved state. The
         // saver's restore lambda is bound to that owner.
         SavedState state = (SavedState)SaveableState.remember(inputs, saver, (ClockSupplier)factory, composer, 0, 4);
         ProvidedEntry provided = local.provide(state);
         ComposableBody body = ComposableLambdas.create(1863926504, new ContentWrapper(5, state, content), composer);
         LocalProvider.provide(provided, body, composer, 56);
      }

      // endRestartGroup returns null when there is nothing to restart. Otherwise the scope gets a
      // RestartLambda holding the same content and modifier.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RestartLambda(content, modifier, 3);
      }
   }
}
