package unnamed;

/** The class that declares an enum a serializer handles. */
public final class EnumOwner {
    public final Class<?> enumClass;

    public EnumOwner(Class<?> enumClass) {
        this.enumClass = enumClass;
    }
}
