package unnamed;

/** The types a module has built in, such as Int and Byte. */
public interface BuiltInTypes {
    /** The type of the primitive key names, such as Byte for {@link ThemeColorKey#BYTE}. */
    ResolvedType getPrimitiveType(ThemeColorKey key);
}
