/*
 * A javax.inject Provider whose kind field chooses which of seven objects get builds. Each call
 * pulls one dependency from the ProviderSource and pairs it with the instance held by the
 * InstanceSupplier. The two-argument constructor fixes kind to 0, and the three-argument
 * constructor takes it explicitly.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements javax.inject.Provider {
    public final int kind;
    public final ProviderSource source;
    public final InstanceSupplier module;

    public ProviderFactory(InstanceSupplier instanceHolder, ProviderSource providerSource) {
        this.kind = 0;
        this.module = instanceHolder;
        this.source = providerSource;
    }

    public ProviderFactory(ProviderSource providerSource, InstanceSupplier instanceHolder, int i) {
        this.kind = i;
        this.source = providerSource;
        this.module = instanceHolder;
    }

    /**
     * Builds a new object on every call; nothing is cached between calls.
     */
    @Override // unnamed.ValueProvider
    public final Object get() {
        int i = this.kind;
        InstanceSupplier instanceHolder = this.module;
        ProviderSource providerSource = this.source;
        // Kinds 0 and 1 use the source value as-is, while kinds 2 to 6 cast it to Context. Any
        // kind outside 0 to 5, including negatives, falls to the default branch.
        switch (i) {
            case 0:
                ComponentContext componentContext = (ComponentContext) instanceHolder.instance;
                Object provided = providerSource.get();
                return new ViewCallback(9, componentContext, (ComponentConfig) provided);
            case 1:
                TaskSource taskSource = (TaskSource) providerSource.get();
                return new TaskComponent(taskSource, (TaskSettings) instanceHolder.instance);
            case 2:
                Context context = (Context) providerSource.get();
                ContextSettings contextSettings = (ContextSettings) instanceHolder.instance;
                // The shared default settings go through NullChecks.checkNotNull before they reach
                // the constructor.
                SharedSettings sharedSettings = SharedSettingsHolder.DEFAULT;
                NullChecks.checkNotNull(sharedSettings);
                return new ContextComponent(context, contextSettings, sharedSettings, 0);
            case 3:
                Context context2 = (Context) providerSource.get();
                ContextSettings contextSettings2 = (ContextSettings) instanceHolder.instance;
                // Kinds 3, 5 and 6 build the same ContextBoundComponent type. They differ only in
                // the settings type and the trailing 0, 1 or 2, and the settings come before the
                // context, unlike in ContextComponent.
                return new ContextBoundComponent(contextSettings2, context2, 0);
            case 4:
                Context context3 = (Context) providerSource.get();
                ServiceBuilder serviceBuilder = (ServiceBuilder) instanceHolder.instance;
                return new ServiceComponent(context3, serviceBuilder);
            case 5:
                Context context4 = (Context) providerSource.get();
                HostSettings hostSettings = (HostSettings) instanceHolder.instance;
                return new ContextBoundComponent(hostSettings, context4, 1);
            default:
                Context context5 = (Context) providerSource.get();
                ExtraSettings extraSettings = (ExtraSettings) instanceHolder.instance;
                return new ContextBoundComponent(extraSettings, context5, 2);
        }
    }
}
