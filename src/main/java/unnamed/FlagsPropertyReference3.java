/*
 * Property reference whose get casts the receiver to FlagsHolder and returns its flags field.
 * INDEX is always 0.
 */
package unnamed;

public final class FlagsPropertyReference3 extends PropertyRef {
  public static final int INDEX;

  static {
    INDEX = 0;
    new FlagsPropertyReference3(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);
  }

  public FlagsPropertyReference3(Class<?> klass, String name, String signature, int flags) {
    super(klass, name, signature, flags);
  }

  @Override
  public Object get(Object receiver) {
    return ((FlagsHolder) receiver).flags;
  }
}
