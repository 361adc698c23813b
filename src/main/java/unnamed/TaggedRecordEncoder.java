/*
 * Holds one shared MessageHandler instance and, when the class is first initialized, registers a
 * nested field-tag description with SchemaRegistry.
 */
package unnamed;

public final class TaggedRecordEncoder implements MessageHandler {
  public static final TaggedRecordEncoder INSTANCE = new TaggedRecordEncoder();

  static {
    Class<ProtoFieldAnnotation> recordType = ProtoFieldAnnotation.class;
    Class<ProtoFieldAnnotation> recordType1 = ProtoFieldAnnotation.class;
    Class<ProtoFieldAnnotation> recordType2 = ProtoFieldAnnotation.class;
    Class<ProtoFieldAnnotation> recordType3 = ProtoFieldAnnotation.class;

    // The chain is built from the inside out: FieldTag(1) is wrapped with the type, then tag 2 and
    // the type, tag 3 and the type, and tag 4 and the type, leaving tag 4 outermost; all four
    // Class locals hold ProtoFieldAnnotation.
    SchemaRegistry.register(
        SchemaRegistry.withType(
            recordType,
            SchemaRegistry.withTag(
                4,
                SchemaRegistry.withType(
                    recordType1,
                    SchemaRegistry.withTag(
                        3,
                        SchemaRegistry.withType(
                            recordType2,
                            SchemaRegistry.withTag(
                                2,
                                SchemaRegistry.withType(
                                    recordType3,
                                    new FieldTag(1)))))))));
  }

  @Override
  public final void encode(Object record, Object context) {
    if (record == null) {
      // the cast still rejects a context of the wrong type
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
