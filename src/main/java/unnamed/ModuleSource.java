package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The factories of a module, by the type they make, and the config they are made with;
 * injector() builds the Injector that serves them (MultiTaskInvoker case 25).
 */
public final class ModuleSource {
    public final Object config;
    public final Map<Class<?>, Function1<Object, ?>> factories;

    public ModuleSource(Object config, Map<Class<?>, Function1<Object, ?>> factories) {
        this.config = config;
        this.factories = factories;
    }

    public final Injector injector() {
        return (Injector) new MultiTaskInvoker(this, 25).invoke();
    }
}
