/*
 * Loading the class hands the application and RegistryCallback(1) to ServiceRegistryInitializer.
 */
package unnamed;

public abstract class ServiceRegistryHolder
{
    public static volatile ServiceRegistry registry;
    
    static {
        ServiceRegistryInitializer.instance.initialize(ApplicationHolder.get(), new RegistryCallback(1));
    }
}
