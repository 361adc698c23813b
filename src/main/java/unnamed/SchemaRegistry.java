/*
 * Singleton ObjectEncoder whose class initializer registers one nested ClassMapper chain: a
 * Protobuf-bound ValueCodec(1) is wrapped with 2 and bound to Protobuf again, and that wrap and
 * bind repeats for 3, 4, 5, 6 and 7, with level 7 outermost.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaRegistry implements ObjectEncoder {

   public static final SchemaRegistry INSTANCE;


   @Override
   public void encode(Object value, Object context) {
      if (value == null) {
         ObjectEncoderContext encodingContext = (ObjectEncoderContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }

   static {
      // INSTANCE is assigned before the chain is registered.
      SchemaRegistry instance = new SchemaRegistry();
      INSTANCE = instance;
      Class messageClass = Protobuf.class;
      ClassMapper.register(ClassMapper.bind(messageClass, ClassMapper.wrap(7, ClassMapper.bind(messageClass, ClassMapper.wrap(6, ClassMapper.bind(messageClass, ClassMapper.wrap(5, ClassMapper.bind(messageClass, ClassMapper.wrap(4, ClassMapper.bind(messageClass, ClassMapper.wrap(3, ClassMapper.bind(messageClass, ClassMapper.wrap(2, ClassMapper.bind(messageClass, new ValueCodec(1)))))))))))))));
   }
}
