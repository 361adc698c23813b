/*
 * Wraps a byte literal. toString prints its int value with a ".toByte()" suffix, so -1 prints as
 * "-1.toByte()".
 */
package unnamed;

public final class ByteConstant extends LiteralValue {
  public ByteConstant(byte value) {
    super(value);
  }

  @Override
  public final String toString() {
    return ((Number) this.value).intValue() + ".toByte()";
  }

  @Override
  public final ResolvedType resolveType(ClassifierScope scope) {
    BuiltInTypes builtIns = scope.getBuiltIns();
    return builtIns.getPrimitiveType(ThemeColorKey.BYTE);
  }
}
