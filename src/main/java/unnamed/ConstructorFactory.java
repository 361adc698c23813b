package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Makes instances through a constructor. Kind 1 calls a constructor that takes no arguments; a
 * failure of the constructor is rethrown unchecked with its cause.
 */
public final class ConstructorFactory implements InstanceFactory {
    public final Constructor<?> constructor;
    public final int kind;

    public ConstructorFactory(Constructor<?> constructor, int kind) {
        this.constructor = constructor;
        this.kind = kind;
    }

    @Override
    public Object create() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown constructor factory kind " + kind);
        }
        try {
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getCause());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        }
    }
}
