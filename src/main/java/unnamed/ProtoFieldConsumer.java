/*
 * Acts as an encoder singleton that, like NullableConsumer, never returns normally from encode.
 * Its static registration nests one level deeper.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoFieldConsumer implements ObjectEncoder {

  public static final ProtoFieldConsumer INSTANCE = new ProtoFieldConsumer();

  static {
    // Nests the bindings three deep: a Protobuf binding wrapped with 3 around one wrapped with 2,
    // around a binding of ValueCodec(1).
    ClassMapper.register(
        ClassMapper.bind(
            Protobuf.class,
            ClassMapper.wrap(
                3,
                ClassMapper.bind(
                    Protobuf.class,
                    ClassMapper.wrap(
                        2,
                        ClassMapper.bind(
                            Protobuf.class,
                            new ValueCodec(1)))))));
  }

  @Override
  public final void encode(final Object value, final Object context) {
    // With a null value the context cast runs before throw null, so a wrong context type throws
    // ClassCastException instead. Any non-null value throws ClassCastException.
    if (value == null) {
      ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
