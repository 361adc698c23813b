/*
 * Immutable record of a value with its name, KeyTypeInfo and version; the three-argument
 * constructor sets version to 1.
 */
package unnamed;

public final class TypedEntry implements TypedValue {
  public final Object value;

  public final String name;

  public final KeyTypeInfo keyType;

  public final int version;

  public TypedEntry(Object value, String name, KeyTypeInfo keyType) {
    this(value, name, keyType, 1);
  }

  public TypedEntry(Object value, String name, KeyTypeInfo keyType, int version) {
    this.value = value;
    this.name = name;
    this.keyType = keyType;
    this.version = version;
  }
}
