package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ModuleFactory implements ValueProvider {

  public final int key;

  public final InstanceProvider primaryProvider;
  public final InstanceProvider secondaryProvider;

  public ModuleFactory(
          final InstanceProvider contextHolder,
          final InstanceProvider processorProvider,
          final int key) {
    this.key = key;
    this.primaryProvider = contextHolder;
    this.secondaryProvider = processorProvider;
  }

  @Override
  public final Object create() {
    final InstanceProvider contextHolder = this.primaryProvider;
    final InstanceProvider processorProvider = this.secondaryProvider;
    Context contextCtx;
    switch (this.key) {
      case 0: {
        contextCtx = ((ContextProvider) contextHolder).getContext();
        String identifier = ((RequestConfigProvider) processorProvider).getConfig().identifier;
        return new IdentifiedContextComponent(contextCtx, identifier);
      }
      case 1: {
        ComponentSource source = (ComponentSource) contextHolder.getValue();
        RequestConfig config = ((RequestConfigProvider) processorProvider).getConfig();
        return new ConfiguredComponent(source, config);
      }
      case 2: {
        contextCtx = ((ContextProvider) contextHolder).getContext();
        String identifier = ((RequestConfigProvider) processorProvider).getConfig().identifier;
        return new IdentifiedContextComponent(contextCtx, identifier);
      }
      case 3: {
        TaskSource taskSource = (TaskSource) contextHolder.getValue();
        TaskTimer taskTimer = (TaskTimer) processorProvider.getValue();
        AdConfig adConfig = AdConfigHolder.config;
        ProvisionChecks.checkNotNull(adConfig);
        return new TimedTaskComponent(taskSource, taskTimer, adConfig);
      }
      case 4:
        return new SignalComponent(
            (SignalSource) contextHolder.getValue(),
            (RuntimeHost) processorProvider.getValue());
      case 5:
        return new AdLoadComponent(
            ((ContextProvider) contextHolder).getContext(),
                (AdLoadSource) processorProvider.getValue());
      case 6:
        return new RegistryComponent(
            ((ContextProvider) contextHolder).getContext(),
                (ComponentRegistry) processorProvider.getValue());
      case 7: {
        ScheduledSource source = (ScheduledSource) contextHolder.getValue();
        ScheduledExecutorService service = (ScheduledExecutorService) processorProvider.getValue();
        FlagDefinition flag = FlagRegistry.primaryDelayFlag;
        long delay = ((Integer) FlagsHolder.instance.flags.readFlag(flag)).intValue();
        return new ScheduledTimeoutComponent(source, delay, service);
      }
      case 8: {
        ScheduledSource source = (ScheduledSource) contextHolder.getValue();
        ScheduledExecutorService service = (ScheduledExecutorService) processorProvider.getValue();
        FlagDefinition flag = FlagRegistry.secondaryDelayFlag;
        long delay = ((Integer) FlagsHolder.instance.flags.readFlag(flag)).intValue();
        return new ScheduledTimeoutComponent(source, delay, service);
      }
      case 9: {
        ComponentRegistry registry = (ComponentRegistry) contextHolder.getValue();
        AdConfig adConfig2 = AdConfigHolder.config;
        ProvisionChecks.checkNotNull(adConfig2);
        return new ContextRegistryComponent(3, registry, adConfig2, ((ContextProvider) processorProvider).getContext());
      }
      case 10: {
        ScheduledExecutorService service = (ScheduledExecutorService) contextHolder.getValue();
        ((ContextProvider) processorProvider).getContext();
        return new ScheduledComponent(service, 7);
      }
      case 11: {
        contextCtx = ((ContextProvider) contextHolder).getContext();
        Config config = ((ConfigSupplier) processorProvider).getValue();
        return new ConfigComponent(contextCtx, config);
      }
      case 12:
        return new ContextSourceComponent(
            ((ContextProvider) contextHolder).getContext(),
                (ContextSource) processorProvider.getValue());
      default:
        return new ExecutorComponent(
            (ExecutorService) contextHolder.getValue(),
                (WorkQueue) processorProvider.getValue());
    }
  }
}
