/*
 * Registers a ClassMapper binding keyed on the Protobuf annotation class once, when the class
 * loads; INSTANCE is the shared object.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoEncoderRegistration implements ObjectEncoder {
   public static final ProtoEncoderRegistration INSTANCE = new ProtoEncoderRegistration();

   static {
      Class<Protobuf> tagClass = Protobuf.class;
      // ValueCodec(1) is bound to tagClass, which is the same Protobuf class. That binding is
      // passed with 2 to wrap, and the result is bound to Protobuf again and handed to register.
      ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(tagClass, new ValueCodec(1)))));
   }

   @Override
   public final void encode(final Object value, final Object context) {
      if (value == null) {
         ObjectEncoderContext encoder = (ObjectEncoderContext) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
