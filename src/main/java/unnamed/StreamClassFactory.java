package unnamed;

import java.lang.reflect.Method;

/**
 * Allocates instances of a type through ObjectStreamClass.newInstance, running only the
 * constructor whose id it was given (Object's), so the type's own constructors and field
 * initializers are skipped.
 */
public final class StreamClassFactory implements InstanceFactory {
    public final int constructorId;
    public final Method newInstance;
    public final Class<?> type;

    public StreamClassFactory(int constructorId, Method newInstance, Class<?> type) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
        this.type = type;
    }

    @Override
    public Object create() {
        try {
            return newInstance.invoke(null, type, constructorId);
        } catch (Exception e) {
            throw new RuntimeException("Failed to allocate " + type.getName(), e);
        }
    }
}
