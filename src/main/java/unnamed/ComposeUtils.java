package unnamed;

public abstract class ComposeUtils {
   public static final void SettingsContent(ScreenContent content, UiComposer composer, int modifier) {
      composer.startGroup(674185128);
      if ((modifier & 3) == 2 && composer.isSkipping()) {
         composer.skipGroup();
      } else {
         Object[] inputs = new Object[1];
         LocalKey local = LocalHolders.holder;
         StateOwner owner = (StateOwner)composer.readLocal(local);
         inputs[0] = owner;
         SaveLambdas save = SaveLambdas.SAVE;
         RestoreLambda restore = new RestoreLambda(owner, 1);
         StateSaver saver = new StateSaver(save, restore);
         boolean changed = composer.hasChanged(owner);
         Object factory = composer.storedValue();
         if (changed || factory == Sentinels.EMPTY) {
            factory = new StateFactory(owner, 10);
            composer.storeValue(factory);
         }

         SavedState state = (SavedState)SaveableState.remember(inputs, saver, (ClockSupplier)factory, composer, 0, 4);
         ProvidedValue provided = local.provide(state);
         ComposableBody body = ComposableLambdas.create(1863926504, new ContentWrapper(5, state, content), composer);
         LocalProvider.provide(provided, body, composer, 56);
      }

      RestartScope scope = composer.endGroup();
      if (scope != null) {
         scope.block = new RestartLambda(content, modifier, 3);
      }
   }
}
