package unnamed;

public final class ProtoFieldConsumer implements PayloadEncoder {

  public static final ProtoFieldConsumer INSTANCE = new ProtoFieldConsumer();

  static {
    ClassMapper.register(
        ClassMapper.mapClassNested(
            EncodedMessage.class,
            ClassMapper.tagNested(
                3,
                ClassMapper.mapClassNested(
                    EncodedMessage.class,
                    ClassMapper.tagNested(
                        2,
                        ClassMapper.mapClassNested(
                            EncodedMessage.class,
                            new NestedFieldSpec(1)))))));
  }

  @Override
  public final void apply(final Object value, final Object context) {
    if (value == null) {
      EncodingContext encodingContext = (EncodingContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
