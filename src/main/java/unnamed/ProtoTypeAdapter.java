/*
 * Supplies a shared TypeAdapter whose class initializer builds a FieldDescriptors entry for
 * Message2 with tag 2 and Option 1, and whose accept never returns normally: null throws
 * NullPointerException, anything else ClassCastException.
 */
package unnamed;

public final class ProtoTypeAdapter implements TypeAdapter {
  public static final ProtoTypeAdapter INSTANCE = new ProtoTypeAdapter();

  // Builds the descriptor of the tagged property.
  static {
    Class<Message2> type = Message2.class;
    FieldDescriptors.build(PropertyMaps.of(Message2.class, FieldDescriptors.tagged(2, PropertyMaps.of(type, new Option(1)))));
  }

  @Override
  public final void accept(Object obj, Object streamWriter) {
    if (obj == null) {
      WriterContext context = (WriterContext) streamWriter;
      throw null;
    }
    throw new ClassCastException();
  }
}
