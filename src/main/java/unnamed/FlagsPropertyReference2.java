/*
 * Singleton property reference for the flags property of it5, which reads the field a.
 */
package unnamed;

public final class FlagsPropertyReference2 extends wz6 {
    public static final FlagsPropertyReference2 INSTANCE = new FlagsPropertyReference2(it5.class, "flags", "getFlags$kotlin_metadata()I", 0);

    public FlagsPropertyReference2(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast, so any argument that is not an it5 throws ClassCastException.
        return ((it5) obj).a;
    }
}
