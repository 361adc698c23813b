package unnamed;

import kotlin.jvm.functions.Function1;

/** The vector converters of plain value types. */
public final class Converters {
    private Converters() {
    }

    /** A Float as a one-float vector, and back. */
    public static final VectorConverter FLOAT = new VectorConverter(
            (Function1<Object, Object>) value -> new FloatVector(((Float) value).floatValue()),
            (Function1<Object, Object>) vector -> Float.valueOf(((AnimVector) vector).get(0)));
}
