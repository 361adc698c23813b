/*
 * Acts as an encoder singleton whose encode never returns normally. Loading the class registers
 * with ClassMapper a Protobuf binding wrapped with 2 around a Protobuf binding of ValueCodec(1).
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NullableConsumer implements ObjectEncoder {

  public static final NullableConsumer INSTANCE = new NullableConsumer();

  static {
    ClassMapper.register(
        ClassMapper.bind(
            Protobuf.class,
            ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))));
  }

  @Override
  public final void encode(final Object value, final Object context) {
    // A null value first casts the context and then throws NullPointerException; if the context is
    // not an ObjectEncoderContext, the cast throws ClassCastException first. A non-null value
    // always throws ClassCastException.
    if (value == null) {
      ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
