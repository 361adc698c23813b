package unnamed;

import kotlin.reflect.KVariance;

/** One argument of a {@link ReflectedType}: a type with its variance, or a star (both null). */
public final class TypeArgument {
    public final KVariance variance;
    public final ReflectedType type;

    public TypeArgument(KVariance variance, ReflectedType type) {
        this.variance = variance;
        this.type = type;
    }
}
