package unnamed;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl;

/** The factory that turns callable references into full reflection objects. */
public final class ReflectionRegistry {
    public static final ReflectionFactory factory = new ReflectionFactoryImpl();

    private ReflectionRegistry() {
    }
}
