package unnamed;

public final class NullableConsumer implements PayloadEncoder {

  public static final NullableConsumer INSTANCE = new NullableConsumer();

  static {
    ClassMapper.register(
        ClassMapper.mapClass(
            EncodedRecord.class,
            ClassMapper.tag(2, ClassMapper.mapClass(EncodedRecord.class, new FieldSpec(1)))));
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
