package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Object encoder whose fields carry {@link Protobuf} tags 1 to 7.
 */
public final class CurveRegistry implements ObjectEncoder {
  /**
   * A singleton instance of {@link CurveRegistry}.
   */
  public static final CurveRegistry INSTANCE = new CurveRegistry();

  static {
    // Nests the bindings with tag 1 innermost and tag 7 outermost, all on Protobuf.
    ClassMapper.register(ClassMapper.bind(Protobuf.class,
        ClassMapper.wrap(7,
        ClassMapper.bind(Protobuf.class,
        ClassMapper.wrap(6,
        ClassMapper.bind(Protobuf.class,
        ClassMapper.wrap(5,
        ClassMapper.bind(Protobuf.class, ClassMapper.wrap(4,
        ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3,
        ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))))))))));
  }

  /**
   * Always throws: a null value gives NullPointerException through throw null, and anything else
   * gives ClassCastException.
   */
  @Override
  public final void encode(Object value, Object encoder) {
    if (value == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) encoder;
      throw null;
    }

    throw new ClassCastException();
  }
}
