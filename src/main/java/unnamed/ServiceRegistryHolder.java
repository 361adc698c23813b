/*
 * Loading this class starts service registry setup for the current application, with a callback.
 */
package unnamed;

public abstract class ServiceRegistryHolder
{
    public static volatile ServiceDirectory registry;
    
    static {
        ServiceRegistryInitializer.instance.initialize(CurrentApplication.get(), new RegistryCallback(1));
    }
}
