/*
 * Type adapter whose convert always throws, with one shared instance; loading the class registers
 * one mapping built from RecordType.class.
 */
package unnamed;

public final class ThrowingConverter
implements TypeAdapter {
  public static final ThrowingConverter INSTANCE = new ThrowingConverter();

  static {
    Class<RecordType> recordType = RecordType.class;
    Class<RecordType> recordType2 = RecordType.class;
    Class<RecordType> recordType3 = RecordType.class;
    Class<RecordType> recordType4 = RecordType.class;
    // Built inside out: a seed of 1, then four rounds that link RecordType and wrap the result
    // with 2, 3, 4 and 5, then a last link before registration.
    ClassMapper.register(ClassMapper.link(RecordType.class,
        ClassMapper.wrap(5, ClassMapper.link(recordType4, ClassMapper.wrap(4, ClassMapper.link(recordType3, ClassMapper.wrap(3, ClassMapper.link(recordType2, ClassMapper.wrap(2, ClassMapper.link(recordType, new LinkSeed(1)))))))))));
  }

  @Override
  public final void convert(Object instance, Object encoder) {
    // A null instance ends in a NullPointerException from throw null once encoder passes its cast;
    // any other instance gets a ClassCastException.
    if (instance == null) {
      Encoder target = (Encoder)encoder;
      throw null;
    }
    throw new ClassCastException();
  }
}
