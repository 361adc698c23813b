/*
 * Implements ObjectEncoder, but encode never returns normally: a null value reaches throw null,
 * which raises NullPointerException, and any other value raises ClassCastException. Loading the
 * class registers a Protobuf property map with ClassMapper.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingEncoder implements ObjectEncoder {
   public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

   static {
      ClassMapper.register(ClassMapper.bind(Protobuf.class, new ValueCodec(1)));
   }

   @Override
   public final void encode(Object value, Object targetEncoder) {
      if (value == null) {
         ObjectEncoderContext encoder = (ObjectEncoderContext) targetEncoder;
         throw null;
      }
      throw new ClassCastException();
   }
}
