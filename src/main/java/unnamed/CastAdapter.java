/*
 * Encoder whose static initializer registers a Protobuf annotation binding with ClassMapper when
 * the class loads. Its encode method never returns normally: a null value hits throw null, which
 * raises a NullPointerException, and any other value raises a ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class CastAdapter implements ObjectEncoder {
   public static final CastAdapter INSTANCE = new CastAdapter();

   static {
      Class<Protobuf> type = Protobuf.class;
      ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(type, new ValueCodec(1)))));
   }

   @Override
   public final void encode(Object value, Object context) {
      // The context is cast before the throw, so a context that is not an ObjectEncoderContext
      // raises ClassCastException first.
      if (value == null) {
         ObjectEncoderContext encoder = (ObjectEncoderContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
