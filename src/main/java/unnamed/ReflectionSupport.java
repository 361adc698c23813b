package unnamed;

/** The reflection access the reflective adapters share. */
public final class ReflectionSupport {
    public static final ReflectionAccessor ACCESSOR = new ReflectionAccessor();

    private ReflectionSupport() {
    }
}
