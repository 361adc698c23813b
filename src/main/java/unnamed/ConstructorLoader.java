package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Looks up, by reflection, the constructor of an optional extension class; null when it is unavailable. */
public interface ConstructorLoader {
    Constructor loadConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;
}
