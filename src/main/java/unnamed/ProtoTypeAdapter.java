/*
 * Singleton ObjectEncoder whose class initializer registers, through ClassMapper, a
 * Protobuf-annotated descriptor built from ValueCodec(1). Its encode never returns normally.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoTypeAdapter implements ObjectEncoder {
  public static final ProtoTypeAdapter INSTANCE = new ProtoTypeAdapter();

  // Builds the descriptor of the tagged property.
  static {
    Class<Protobuf> type = Protobuf.class;
    ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(type, new ValueCodec(1)))));
  }

  @Override
  public final void encode(Object obj, Object streamWriter) {
    // A null object raises NullPointerException through throw null; any other object raises
    // ClassCastException.
    if (obj == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) streamWriter;
      throw null;
    }
    throw new ClassCastException();
  }
}
