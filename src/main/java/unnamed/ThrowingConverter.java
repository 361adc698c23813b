/*
 * Singleton ObjectEncoder whose encode never returns normally: any non-null instance raises a
 * ClassCastException. Its static initializer runs after INSTANCE is created and registers a nested
 * chain of Protobuf bindings with ClassMapper, built innermost first.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingConverter
implements ObjectEncoder {
  public static final ThrowingConverter INSTANCE = new ThrowingConverter();

  static {
    // On class load, registers five nested Protobuf links, wrapped at levels 2 to 5 around a
    // seed of 1.
    Class<Protobuf> recordType = Protobuf.class;
    Class<Protobuf> recordType2 = Protobuf.class;
    Class<Protobuf> recordType3 = Protobuf.class;
    Class<Protobuf> recordType4 = Protobuf.class;
    // Arguments are evaluated inside out: ValueCodec(1) is bound first, and the outermost bind,
    // around wrap level 5, is the one passed to register.
    ClassMapper.register(ClassMapper.bind(Protobuf.class,
        ClassMapper.wrap(5, ClassMapper.bind(recordType4, ClassMapper.wrap(4, ClassMapper.bind(recordType3, ClassMapper.wrap(3, ClassMapper.bind(recordType2, ClassMapper.wrap(2, ClassMapper.bind(recordType, new ValueCodec(1)))))))))));
  }

  @Override
  public final void encode(Object instance, Object encoder) {
    if (instance == null) {
      ObjectEncoderContext target = (ObjectEncoderContext)encoder;
      throw null;
    }
    throw new ClassCastException();
  }
}
