/*
 * Singleton ObjectEncoder whose class initialization runs once, right after INSTANCE is created,
 * and registers with ClassMapper a nested binding of the Protobuf class object. encode ends by
 * throwing in both cases: a null record first has its context cast checked, and any other record
 * goes straight to ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TaggedRecordEncoder implements ObjectEncoder {
  public static final TaggedRecordEncoder INSTANCE = new TaggedRecordEncoder();

  static {
    Class<Protobuf> recordType = Protobuf.class;
    Class<Protobuf> recordType1 = Protobuf.class;
    Class<Protobuf> recordType2 = Protobuf.class;
    Class<Protobuf> recordType3 = Protobuf.class;

    // The binding is built from the inside out: ValueCodec(1) is bound first, then wrapped with 2,
    // 3 and 4 in turn, with another binding after each wrap.
    ClassMapper.register(
        ClassMapper.bind(
            recordType,
            ClassMapper.wrap(
                4,
                ClassMapper.bind(
                    recordType1,
                    ClassMapper.wrap(
                        3,
                        ClassMapper.bind(
                            recordType2,
                            ClassMapper.wrap(
                                2,
                                ClassMapper.bind(
                                    recordType3,
                                    new ValueCodec(1)))))))));
  }

  @Override
  public final void encode(Object record, Object context) {
    if (record == null) {
      // the cast still rejects a context of the wrong type
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
