/*
 * Abstract source of connections built from a TaggedHolder, plus a clock, a scheduler and a
 * logger, with shutdown and key-to-target registration.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ComponentFactory2 {
    public abstract Connection newConnection(TaggedHolder args);

    public abstract Clock getClock();

    public abstract ScheduledExecutorService getScheduler();

    public abstract Logger getLogger();

   public abstract void shutdown();

   public abstract void register(RegistrationKey key, RegistrationTarget target);

}
