package unnamed;

import kotlin.reflect.KClass;

/** A class as the classifier of a {@link ReflectedType}: a Kotlin class reference. */
public interface ReflectedClass extends TypeClassifier, KClass {
}
