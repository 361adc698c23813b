/*
 * A provider that builds a different object on each getValue() call, chosen by the id set at
 * construction and fed by two other providers. Most ids build a task from innerSupplier, take a
 * ScheduledExecutorService from outerSupplier, read an integer timeout from a per-id flag and
 * return a TimedTask. Id 6 returns an Optional, id 15 a SetTask and any other id a
 * CombinedProvider. The concrete types of both suppliers must match the id, or the casts throw
 * ClassCastException. Nothing is cached, so each call creates new objects and queries the
 * suppliers again.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Optional;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider2 implements ValueProvider3 {

    /**
     * Selects the branch in getValue(); values outside 0 to 15 reach the default branch.
     */
    public final int id;

    public final ValueProvider3 outerSupplier;

    public final ValueProvider3 innerSupplier;

    /**
     * Fixed to id 15, which casts outerSupplier.getValue() to ScheduledExecutorService and
     * innerSupplier to SetHolder.
     */
    public ServiceProvider2(ProviderSource source, SetHolder setHolder) {

        this.id = 15;

        this.outerSupplier = source;
        this.innerSupplier = setHolder;
    }

    /**
     * The arguments cross over: factory is stored as innerSupplier and depSupplier as
     * outerSupplier.
     */
    public ServiceProvider2(ValueProvider3 factory, ValueProvider3 depSupplier, int field) {
        super();

        this.id = field;
        this.innerSupplier = factory;
        this.outerSupplier = depSupplier;
    }

    @Override 
    public final Object getValue() {
        int id = this.id;
        ValueProvider3 outerSupplier = this.outerSupplier;
        ValueProvider3 innerSupplier = this.innerSupplier;
        switch (id) {
            case 0: {
                Task task = ((TaskHolderA) innerSupplier).getTask();
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.taskHolderATimeout;
                // The flag value is cast to Integer and widened to long, and a null value throws
                // NullPointerException at intValue(). The same pattern, each id with its own flag,
                // repeats in every TimedTask branch.
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(task, timeout, service);
            }
            case 1: {
                Task task = ((TaskHolderB) innerSupplier).getTask();
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.taskHolderBTimeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(task, timeout, service);
            }
            case 2: {
                // Here the Context comes from contextSource.contextProvider, which must be a
                // ContextHolder3.
                ContextSource contextSource = (ContextSource) innerSupplier;
                SharedExecutor executor = SharedExecutorHolder.executor;
                // Each branch that uses SharedExecutorHolder.executor passes it to
                // NullCheck.requireNonNull before building a task from it.
                NullCheck.requireNonNull(executor);
                Context context = ((ContextHolder3) contextSource.contextProvider).getContext();
                ContextTask contextTask = new ContextTask(executor, context, 0);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.contextTask0Timeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(contextTask, timeout, service);
            }
            case 3: {
                // The SignalData is read straight from holder.value, not through a provider call.
                SignalData signalData = (SignalData) ((SignalHolder) innerSupplier).holder.value;
                WrappedTask wrappedTask = new WrappedTask(signalData, 3);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.wrappedTask3Timeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(wrappedTask, timeout, service);
            }
            case 4: {
                Task task = ((TaskHolderC) innerSupplier).getTask();
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.taskHolderCTimeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(task, timeout, service);
            }
            case 5: {
                Context context = ((ContextHolder3) ((ServiceModule) innerSupplier).provider).getContext();
                SharedExecutor executor = SharedExecutorHolder.executor;
                NullCheck.requireNonNull(executor);
                // Unlike ids 2, 6 and 14, this ContextTask is built with the context before the
                // executor.
                ContextTask contextTask = new ContextTask(context, executor, 3);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.contextTask3Timeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(contextTask, timeout, service);
            }
            case 6: {
                ServiceModule serviceHolder = (ServiceModule) innerSupplier;
                SharedExecutor executor = SharedExecutorHolder.executor;
                NullCheck.requireNonNull(executor);
                Context context = ((ContextHolder3) serviceHolder.provider).getContext();
                ContextTask contextTask = new ContextTask(executor, context, 4);
                // In this branch outerSupplier is used as a ContextHolder3 for its Context, not as
                // an executor provider, so no TimedTask is built.
                Context outerContext = ((ContextHolder3) outerSupplier).getContext();
                FlagKey flag = FlagRegistry.contextTask4Enabled;
                Optional optionalTask;
                // The Optional holds the task only when the flag is true and
                // DeviceCheck.isEligible accepts the outer context; in every other case it is
                // absent.
                if ((Boolean) FlagsHolder.instance.flags.get(flag)) {
                    DeviceCheck deviceCheck = DeviceServices.instance.deviceCheck;
                    if (DeviceCheck.isEligible(outerContext)) {
                        optionalTask = Optional.of(contextTask);
                    } else {
                        optionalTask = Optional.absent();
                    }
                } else {
                    optionalTask = Optional.absent();
                }
                NullCheck.requireNonNull(optionalTask);
                return optionalTask;
            }
            case 7: {
                RenderHolder renderHolder = (RenderHolder) innerSupplier;
                SharedExecutor executor = SharedExecutorHolder.executor;
                NullCheck.requireNonNull(executor);
                // The render state is read from renderHolder.source.getState() at call time, so
                // each new TimedTask wraps the state current at that call.
                RenderSignalState renderState = renderHolder.source.getState();
                RenderTask renderTask = new RenderTask(executor, renderState, 1);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.renderTaskTimeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(renderTask, timeout, service);
            }
            case 8: {
                ServiceModule serviceHolder = (ServiceModule) innerSupplier;
                SharedExecutor executor = SharedExecutorHolder.executor;
                NullCheck.requireNonNull(executor);
                // Ids 8 and 11 both pass the provider's value to ProviderTask, with first argument
                // 3 here and 4 for id 11.
                ServiceState serviceState = (ServiceState) serviceHolder.provider.getValue();
                ProviderTask providerTask = new ProviderTask(3, executor, serviceState);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.providerTask3Timeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(providerTask, timeout, service);
            }
            case 9: {
                ServiceData serviceData = (ServiceData) ((ServiceModule) innerSupplier).provider.getValue();
                WrappedTask wrappedTask = new WrappedTask(serviceData, 4);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.wrappedTask4Timeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(wrappedTask, timeout, service);
            }
            case 10: {
                ServiceModule serviceHolder = (ServiceModule) innerSupplier;
                SharedExecutor executor = SharedExecutorHolder.executor;
                NullCheck.requireNonNull(executor);
                Context context = ((ContextHolder3) serviceHolder.provider).getContext();
                ContextInfoTask contextInfoTask = new ContextInfoTask(context, executor);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.contextInfoTaskTimeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(contextInfoTask, timeout, service);
            }
            case 11: {
                ServiceModule serviceHolder = (ServiceModule) innerSupplier;
                SharedExecutor executor = SharedExecutorHolder.executor;
                NullCheck.requireNonNull(executor);
                ServiceConfig serviceConfig = (ServiceConfig) serviceHolder.provider.getValue();
                ProviderTask providerTask = new ProviderTask(4, executor, serviceConfig);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.providerTask4Timeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(providerTask, timeout, service);
            }
            case 12: {
                // Same TaskHolderC type as id 4, but this branch uses getSecondaryTask() and a
                // separate timeout flag.
                Task task = ((TaskHolderC) innerSupplier).getSecondaryTask();
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.taskHolderCSecondaryTimeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(task, timeout, service);
            }
            case 13: {
                ModuleStateFactory moduleFactory = (ModuleStateFactory) innerSupplier;
                ModuleState moduleState = (ModuleState) moduleFactory.provider.getValue();
                SharedExecutor executor = SharedExecutorHolder.executor;
                NullCheck.requireNonNull(executor);
                Context context = ((ContextHolder3) moduleFactory.contextProvider).getContext();
                ModuleTask moduleTask = new ModuleTask(3, moduleState, executor, context);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.moduleTaskTimeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(moduleTask, timeout, service);
            }
            case 14: {
                ServiceModule serviceHolder = (ServiceModule) innerSupplier;
                SharedExecutor executor = SharedExecutorHolder.executor;
                NullCheck.requireNonNull(executor);
                Context context = ((ContextHolder3) serviceHolder.provider).getContext();
                ContextTask contextTask = new ContextTask(executor, context, 5);
                ScheduledExecutorService service = (ScheduledExecutorService) outerSupplier.getValue();
                FlagKey flag = FlagRegistry.contextTask5Timeout;
                long timeout = ((Integer) FlagsHolder.instance.flags.get(flag)).intValue();
                return new TimedTask(contextTask, timeout, service);
            }
            // Id 15 reads no timeout. The set from setHolder.setProvider is wrapped in SetWrapper
            // and combined with the shared and the scheduled executors into a SetTask.
            case 15: {
                SharedExecutor executor = SharedExecutorHolder.executor;
                NullCheck.requireNonNull(executor);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) outerSupplier.getValue();
                Set tasks = (Set) ((SetHolder) innerSupplier).setProvider.getValue();
                SetWrapper setWrapper = new SetWrapper(tasks);
                return new SetTask(executor, scheduledExecutorService, setWrapper);
            }
            default: {
                // Any id outside 0 to 15, negatives included, lands here. innerSupplier must be a
                // ProviderSource yielding a CombinedInput, and outerSupplier a SetProvider
                // yielding a Set. The first constructor can't reach this branch because it fixes
                // id 15.
                CombinedInput input = (CombinedInput) ((ProviderSource) innerSupplier).getValue();
                Set items = (Set) ((SetProvider) outerSupplier).getValue();
                return new CombinedProvider(input, items);
            }
        }
    }
}
