/*
 * Creates a component on demand from two providers, with the key given at construction choosing
 * one of fourteen branches. Each branch casts the providers to the types it needs, so a key paired
 * with the wrong providers fails with ClassCastException in create, not in the constructor. Some
 * branches also read shared static state: the current AdConfig, checked through
 * NullChecks.requireNonNull, or integer delay flags from FlagsHolder. Keys 0 and 2 build the same
 * thing.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ModuleFactory implements InstanceFactory {

  public final int key;

  /**
   * The meaning of each provider depends on the key. For example, key 10 reads an executor from
   * the primary provider, while key 11 reads a context from it.
   */
  public final ValueProvider3 primaryProvider;
  public final ValueProvider3 secondaryProvider;

  public ModuleFactory(
          final ValueProvider3 contextHolder,
          final ValueProvider3 processorProvider,
          final int key) {
    this.key = key;
    this.primaryProvider = contextHolder;
    this.secondaryProvider = processorProvider;
  }

  @Override
  public final Object create() {
    final ValueProvider3 contextHolder = this.primaryProvider;
    final ValueProvider3 processorProvider = this.secondaryProvider;
    Context contextCtx;
    switch (this.key) {
      case 0: {
        contextCtx = ((ContextHolder3) contextHolder).getContext();
        String identifier = ((RequestConfigProvider) processorProvider).getConfig().identifier;
        return new IdentifiedContextComponent(contextCtx, identifier);
      }
      case 1: {
        ComponentSource source = (ComponentSource) contextHolder.getValue();
        RequestConfig config = ((RequestConfigProvider) processorProvider).getConfig();
        return new ConfiguredComponent(source, config);
      }
      case 2: {
        contextCtx = ((ContextHolder3) contextHolder).getContext();
        String identifier = ((RequestConfigProvider) processorProvider).getConfig().identifier;
        return new IdentifiedContextComponent(contextCtx, identifier);
      }
      case 3: {
        TaskSource taskSource = (TaskSource) contextHolder.getValue();
        TaskTimer taskTimer = (TaskTimer) processorProvider.getValue();
        AdConfig adConfig = AdConfigHolder.current;
        NullChecks.requireNonNull(adConfig);
        return new TimedTaskComponent(taskSource, taskTimer, adConfig);
      }
      case 4:
        return new SignalComponent(
            (SignalSource) contextHolder.getValue(),
            (RuntimeHost) processorProvider.getValue());
      case 5:
        return new AdLoadComponent(
            ((ContextHolder3) contextHolder).getContext(),
                (AdLoadSource) processorProvider.getValue());
      case 6:
        return new RegistryComponent(
            ((ContextHolder3) contextHolder).getContext(),
                (ComponentRegistry) processorProvider.getValue());
      case 7: {
        ScheduledSource source = (ScheduledSource) contextHolder.getValue();
        ScheduledExecutorService service = (ScheduledExecutorService) processorProvider.getValue();
        FlagKey flag = FlagRegistry.primaryDelayFlag;
        // The flag's Integer value is unboxed and widened to long for the delay. Key 7 uses the
        // primary delay flag and key 8 the secondary one.
        long delay = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
        return new ScheduledTimeoutComponent(source, delay, service);
      }
      case 8: {
        ScheduledSource source = (ScheduledSource) contextHolder.getValue();
        ScheduledExecutorService service = (ScheduledExecutorService) processorProvider.getValue();
        FlagKey flag = FlagRegistry.secondaryDelayFlag;
        long delay = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
        return new ScheduledTimeoutComponent(source, delay, service);
      }
      case 9: {
        ComponentRegistry registry = (ComponentRegistry) contextHolder.getValue();
        AdConfig adConfig2 = AdConfigHolder.current;
        NullChecks.requireNonNull(adConfig2);
        return new ContextRegistryComponent(3, registry, adConfig2, ((ContextHolder3) processorProvider).getContext());
      }
      case 10: {
        ScheduledExecutorService service = (ScheduledExecutorService) contextHolder.getValue();
        ((ContextHolder3) processorProvider).getContext();
        return new ScheduledComponent(service, 7);
      }
      case 11: {
        contextCtx = ((ContextHolder3) contextHolder).getContext();
        Config config = ((ConfigSupplier) processorProvider).get();
        return new ConfigComponent(contextCtx, config);
      }
      case 12:
        return new ContextSourceComponent(
            ((ContextHolder3) contextHolder).getContext(),
                (ContextSource) processorProvider.getValue());
      // Any key outside 0 to 12, including negative ones, builds the executor component.
      default:
        return new ExecutorComponent(
            (ExecutorService) contextHolder.getValue(),
                (WorkQueue) processorProvider.getValue());
    }
  }
}
