/*
 * Singleton ObjectEncoder whose class initializer registers one ClassMapper chain: ValueCodec(1)
 * bound to Protobuf, wrapped with 2 and bound to Protobuf again, the same shape as the two
 * innermost levels in SchemaRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SimpleSchemaRegistry implements ObjectEncoder {

   public static final SimpleSchemaRegistry INSTANCE;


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
      SimpleSchemaRegistry instance = new SimpleSchemaRegistry();
      INSTANCE = instance;
      Class messageClass = Protobuf.class;
      ClassMapper.register(ClassMapper.bind(messageClass, ClassMapper.wrap(2, ClassMapper.bind(messageClass, new ValueCodec(1)))));
   }
}
