package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Serves one instance per type from a ModuleSource: the first get() of a type runs its factory
 * with the config, later calls return that same instance. A type without a factory fails.
 */
public final class Injector {
    public final ModuleSource source;
    public final Object config;
    private final Map<Class<?>, Object> instances = new HashMap<>();

    private Injector(ModuleSource source, Object config) {
        this.source = source;
        this.config = config;
    }

    public static Injector create(ModuleSource source, Object config) {
        return new Injector(source, config);
    }

    public final synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            Function1<Object, ?> factory = source.factories.get(type);
            if (factory == null) {
                throw new IllegalArgumentException("No factory for " + type.getName());
            }
            instance = factory.invoke(config);
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
