/*
 * Builds a new component on each create call from the values of five providers, with the kind
 * choosing the component type and how the third and fourth provider values are cast. Two providers
 * are read through their value field and two through getValue(), with the same roles in every
 * case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

public final class ProviderFactory2 implements InstanceFactory {
    /**
     * 0 builds a component from a view and an activity, 1 from a map and a context, and any other
     * value from a target spec and a map.
     */
    public final int kind;
    public final Provider2 firstProvider;
    public final ValueProvider3 adhProvider;
    public final Provider2 viewProvider;
    public final Provider2 contextProvider;
    public final ValueProvider3 jihProvider;

    /**
     * The two ProviderSource arguments become the providers read through getValue(); the others
     * are read through their value field.
     */
    public ProviderFactory2(Provider2 obj, ProviderSource source, Provider2 obj2, Provider2 obj3, ProviderSource source2, int kind) {
        this.kind = kind;
        this.firstProvider = obj;
        this.adhProvider = source;
        this.viewProvider = obj2;
        this.contextProvider = obj3;
        this.jihProvider = source2;
    }

    @Override // unnamed.ValueProvider
    public final Object create() {
        int kind = this.kind;
        ValueProvider3 jihProvider = this.jihProvider;
        Provider2 contextProvider = this.contextProvider;
        Provider2 viewProvider = this.viewProvider;
        ValueProvider3 adhProvider = this.adhProvider;
        Provider2 frameProvider = this.firstProvider;
        // Each branch casts the provider values to the types it expects, so a provider holding
        // another type throws ClassCastException here.
        switch (kind) {
            case 0:
                Configuration configuration = (Configuration) frameProvider.value;
                Dependencies dependencies = (Dependencies) adhProvider.getValue();
                View view = (View) viewProvider.value;
                Activity activity = (Activity) contextProvider.value;
                AdEventReporter reporter = (AdEventReporter) jihProvider.getValue();
                return new BoundComponent(configuration, dependencies, view, activity, reporter);
            case 1:
                Configuration configuration2 = (Configuration) frameProvider.value;
                Dependencies dependencies2 = (Dependencies) adhProvider.getValue();
                Map values = (Map) viewProvider.value;
                Context context = (Context) contextProvider.value;
                AdEventReporter reporter2 = (AdEventReporter) jihProvider.getValue();
                // This is the only branch that builds a ContextComponent, and it passes a trailing
                // 0.
                return new ContextComponent(configuration2, dependencies2, values, context, reporter2, 0);
            default:
                Configuration configuration3 = (Configuration) frameProvider.value;
                Dependencies dependencies3 = (Dependencies) adhProvider.getValue();
                TargetSpec targetSpec = (TargetSpec) viewProvider.value;
                Map values3 = (Map) contextProvider.value;
                AdEventReporter reporter3 = (AdEventReporter) jihProvider.getValue();
                // The same BoundComponent type as kind 0, but built through a different
                // constructor that takes a TargetSpec and a map instead of a view and an activity.
                return new BoundComponent(configuration3, dependencies3, targetSpec, values3, reporter3);
        }
    }
}
