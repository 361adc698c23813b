/*
 * Holds a singleton ObjectEncoder and, when the class loads, registers with ClassMapper a
 * Protobuf-bound ValueCodec(1) that is wrapped with 2 and bound to Protobuf again.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoTypeRegistry implements ObjectEncoder {

   public static final ProtoTypeRegistry INSTANCE = new ProtoTypeRegistry();

   static {
      // The registration runs once, after INSTANCE is created, because static initializers run in
      // textual order.
      ClassMapper.register(
         ClassMapper.bind(
            Protobuf.class,
            ClassMapper.wrap(
               2, ClassMapper.bind(Protobuf.class, new ValueCodec(1))
            )
         )
      );
   }

   @Override
   public void encode(Object value, Object context) {
      if (value == null) {
         ObjectEncoderContext encodingContext = (ObjectEncoderContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
