/*
 * Builds a new ProvidedClient on each get call from four injected sources, and variant chooses the
 * constructor. ClientSettings is read directly from coreProvider.instance. The other three
 * providers are then asked in a fixed order: config, context, store.
 */
package unnamed;

import android.content.Context;

public final class RdhProvider implements javax.inject.Provider {
   /**
    * 0 passes a Context and a trailing 0. 1 passes a ClientBinding to the four-argument
    * constructor. Any other value passes a Context and a trailing 1.
    */
   public final int variant;
   public final InstanceSupplier coreProvider;
   public final javax.inject.Provider configProvider;
   public final javax.inject.Provider contextProvider;
   public final javax.inject.Provider storeProvider;

   /**
    * Results are only cast in get. If contextProvider yields a ClientBinding when variant is 1, or
    * a Context otherwise, get avoids a ClassCastException.
    */
   public RdhProvider(InstanceSupplier coreProvider, ScopedSupplier configProvider, InstanceSupplier contextProvider, ScopedSupplier storeProvider, int variant) {
      this.variant = variant;
      this.coreProvider = coreProvider;
      this.configProvider = configProvider;
      this.contextProvider = contextProvider;
      this.storeProvider = storeProvider;
   }

   @Override
   public final Object get() {
      Object result;
      ProvidedClient client;
      switch (this.variant) {
         case 0: {
            // Read as a field rather than through get, unlike the other three sources.
            result = this.coreProvider.instance;
            ClientDependency dependency = (ClientDependency) this.configProvider.get();
            Context context = (Context) this.contextProvider.get();
            client = new ProvidedClient((ClientSettings) result, dependency, context, (ClientScheduler) this.storeProvider.get(), 0);
            break;
         }
         case 1: {
            result = this.coreProvider.instance;
            ClientDependency dependency = (ClientDependency) this.configProvider.get();
            ClientBinding binding = (ClientBinding) this.contextProvider.get();
            client = new ProvidedClient((ClientSettings) result, dependency, binding, (ClientScheduler) this.storeProvider.get());
            break;
         }
         default: {
            result = this.coreProvider.instance;
            ClientDependency dependency = (ClientDependency) this.configProvider.get();
            Context context = (Context) this.contextProvider.get();
            // Reached for every variant other than 0 and 1, such as 2 or -1; it differs from case
            // 0 only in the trailing 1.
            client = new ProvidedClient((ClientSettings) result, dependency, context, (ClientScheduler) this.storeProvider.get(), 1);
            break;
         }
      }

      return client;
   }
}
